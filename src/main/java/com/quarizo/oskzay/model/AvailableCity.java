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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
