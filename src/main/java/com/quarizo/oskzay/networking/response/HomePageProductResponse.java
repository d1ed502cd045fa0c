package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.ProductModel;

import java.io.Serializable;
import java.util.List;

public class HomePageProductResponse implements Serializable {

    @SerializedName("Data")
    private List<ProductModel> data;

    public List<ProductModel> getData() {
        return data;
    }

    public void setData(List<ProductModel> data) {
        this.data = data;
    }
}
