package com.quarizo.oskzay.model.featureproduct;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.DefaultPictureModel;
import com.quarizo.oskzay.model.ProductPrice;

import java.io.Serializable;

/**
 * A home-page product. Its keys are those of ProductModel, so a Gson copy turns it into one.
 */
public class DataItem implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;

    @SerializedName("ProductPrice")
    private ProductPrice productPrice;

    @SerializedName("CreatedOn")
    private String createdOn = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public DefaultPictureModel getDefaultPictureModel() {
        return defaultPictureModel;
    }

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
