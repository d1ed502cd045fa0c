package com.quarizo.oskzay.model.searchkey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recently searched keywords.
 */
public class SearchResponseModel {

    @SerializedName("Data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
