/*
 * Video entry of a product decoded by Gson: ids, name, URL, display order and three Object-typed
 * attributes, all read and written through plain accessors. Every number is an Integer wrapper, so
 * a key missing from the JSON leaves null rather than 0.
 */
package com.quarizo.oskzay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoModel implements Serializable
{

    /**
     * productId, VideoId and id are three separate keys; no accessor copies one into another.
     */
    @SerializedName("ProductId")
    @Expose
    private Integer productId;


    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @SerializedName("VideoId")
    @Expose
    private Integer VideoId;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("VideoUrl")
    @Expose
    private String VideoUrl;
    /**
     * Null when absent, so sorting videos by it through unboxing or compareTo would throw; nulls
     * need handling first.
     */
    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;
    /**
     * Typed Object like overrideTitleAttribute and file, so Gson stores whatever JSON shape
     * arrives (String, Double, List, map or null), and callers must check the type before casting.
     */
    @SerializedName("OverrideAltAttribute")
    @Expose
    private Object overrideAltAttribute;
    @SerializedName("OverrideTitleAttribute")
    @Expose
    private Object overrideTitleAttribute;
    @SerializedName("File")
    @Expose
    private Object file;
    @SerializedName("Id")
    @Expose
    private Integer id;


    public Integer getVideoId() {
        return VideoId;
    }

    public void setVideoId(Integer videoId) {
        VideoId = videoId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.VideoUrl = videoUrl;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Object getOverrideAltAttribute() {
        return overrideAltAttribute;
    }

    public void setOverrideAltAttribute(Object overrideAltAttribute) {
        this.overrideAltAttribute = overrideAltAttribute;
    }

    public Object getOverrideTitleAttribute() {
        return overrideTitleAttribute;
    }

    public void setOverrideTitleAttribute(Object overrideTitleAttribute) {
        this.overrideTitleAttribute = overrideTitleAttribute;
    }

    public Object getFile() {
        return file;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
