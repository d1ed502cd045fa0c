package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common part of ProductModel and ManuFacturer. The id is a long because callers pass it straight
 * to the long product-id parameters of Api.
 */
public class BaseProductModel implements Serializable {

    @SerializedName("Id")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Sku")
    private String sku;

    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public DefaultPictureModel getDefaultPictureModel() {
        return defaultPictureModel;
    }

    public void setDefaultPictureModel(DefaultPictureModel defaultPictureModel) {
        this.defaultPictureModel = defaultPictureModel;
    }
}
