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
