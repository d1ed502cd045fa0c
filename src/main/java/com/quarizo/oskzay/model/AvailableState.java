package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

public class AvailableState {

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
