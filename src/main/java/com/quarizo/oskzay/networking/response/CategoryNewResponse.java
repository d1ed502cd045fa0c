package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.Category;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.List;

/**
 * Reply of v1/categories (and of the vendor-wise category lists): the top-level categories.
 */
public class CategoryNewResponse extends BaseResponse {

    @Expose
    @SerializedName("Data")
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
