package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductSpecification implements Serializable {

    @SerializedName("Name")
    private String name;

    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
