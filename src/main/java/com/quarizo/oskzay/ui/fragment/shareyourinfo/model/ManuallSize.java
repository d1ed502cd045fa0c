package com.quarizo.oskzay.ui.fragment.shareyourinfo.model;

/**
 * One measurement row of the size form: its title (e.g. "Length") and the value shown or typed.
 */
public class ManuallSize {

    private String title;
    private String edtValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEdtValue() {
        return edtValue;
    }

    public void setEdtValue(String edtValue) {
        this.edtValue = edtValue;
    }
}
