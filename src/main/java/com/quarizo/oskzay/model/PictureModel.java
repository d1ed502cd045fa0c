package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A null fileType means an image; ProductDetailFragment adds videos as entries with fileType
 * "video".
 */
public class PictureModel implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("PictureId")
    private Integer pictureId;

    @SerializedName("DisplayOrder")
    private Integer displayOrder;

    @SerializedName("PictureUrl")
    private String pictureUrl;

    @SerializedName("FileType")
    private String fileType;

    @SerializedName("OverrideAltAttribute")
    private Object overrideAltAttribute;

    @SerializedName("OverrideTitleAttribute")
    private Object overrideTitleAttribute;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPictureId(Integer pictureId) {
        this.pictureId = pictureId;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setOverrideAltAttribute(Object overrideAltAttribute) {
        this.overrideAltAttribute = overrideAltAttribute;
    }

    public void setOverrideTitleAttribute(Object overrideTitleAttribute) {
        this.overrideTitleAttribute = overrideTitleAttribute;
    }
}
