package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.ProductModel;

import java.util.List;

public class RelatedProductResponse {

    @SerializedName("Data")
    private List<ProductModel> data;

    public List<ProductModel> getData() {
        return data;
    }
}
