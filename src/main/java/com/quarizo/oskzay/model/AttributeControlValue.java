package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttributeControlValue implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ColorSquaresRgb")
    private String colorSquaresRgb;

    @SerializedName("IsPreSelected")
    private boolean isPreSelected;

    @SerializedName("Disabled")
    private boolean disabled;

    @SerializedName("PictureModel")
    private PictureModel pictureModel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColorSquaresRgb() {
        return colorSquaresRgb;
    }

    public boolean isPreSelected() {
        return isPreSelected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public PictureModel getPictureModel() {
        return pictureModel;
    }
}
