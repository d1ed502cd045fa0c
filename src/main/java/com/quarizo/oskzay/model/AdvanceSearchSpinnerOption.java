package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * toString gives the name, which is what the spinner's ArrayAdapter shows.
 */
public class AdvanceSearchSpinnerOption {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    public AdvanceSearchSpinnerOption(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
