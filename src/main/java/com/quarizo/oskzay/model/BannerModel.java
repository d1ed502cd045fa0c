package com.quarizo.oskzay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One home page banner (also listed in AppTheme). A banner points at a product when IsProduct is
 * true, otherwise at a category; ProdOrCatId is that product's or category's id, 0 for none.
 */
public class BannerModel implements Serializable {

    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("Text")
    private String text;

    @Expose
    @SerializedName("IsProduct")
    private boolean isProduct;

    @Expose
    @SerializedName("ProdOrCatId")
    private int prodOrCatId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public int getProdOrCatId() {
        return prodOrCatId;
    }
}
