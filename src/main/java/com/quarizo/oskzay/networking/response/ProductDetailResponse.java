package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.ProductDetail;
import com.quarizo.oskzay.networking.BaseResponse;

public class ProductDetailResponse extends BaseResponse {

    @SerializedName("Data")
    private ProductDetail data;

    public ProductDetail getData() {
        return data;
    }
}
