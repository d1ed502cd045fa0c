package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * Id 0 marks a township that cannot be chosen.
 */
public class AvailableCity {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
