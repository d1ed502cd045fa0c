package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DefaultPictureModel implements Serializable {

    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
