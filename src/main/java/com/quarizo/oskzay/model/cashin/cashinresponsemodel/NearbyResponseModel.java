package com.quarizo.oskzay.model.cashin.cashinresponsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyResponseModel {

    @SerializedName("StatusCode")
    private int statusCode;
    @SerializedName("Content")
    private List<ContentItem> content;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ContentItem> getContent() {
        return content;
    }
}
