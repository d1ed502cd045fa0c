package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    /**
     * Null when the key is absent.
     */
    @SerializedName("IsVendorListShow")
    private Boolean isVendorListShow;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getVendorListShow() {
        return isVendorListShow;
    }
}
