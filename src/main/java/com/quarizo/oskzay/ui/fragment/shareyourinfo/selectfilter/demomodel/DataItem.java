package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One measurement of a chart size: its type (e.g. "Width") and value.
 */
public class DataItem {

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("Value")
    @Expose
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
