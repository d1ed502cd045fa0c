package com.quarizo.oskzay.model.featureproduct;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.AvailableSortOption;
import com.quarizo.oskzay.model.FilterItem;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.networking.response.ProductsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Products, PriceRange, AvailableSortOptions and NotFilteredItems have no getters:
 * FeatureViewAllFragment reads them after a Gson copy of this object into ProductsResponse.
 */
public class FeatureProductResponseModel extends BaseResponse {

    @SerializedName("Data")
    private List<DataItem> data = new ArrayList<>();

    @SerializedName("Products")
    private List<DataItem> products = new ArrayList<>();

    @SerializedName("PriceRange")
    private ProductsResponse.PriceRange priceRange;

    @SerializedName("AvailableSortOptions")
    private List<AvailableSortOption> availableSortOptions = new ArrayList<>();

    @SerializedName("NotFilteredItems")
    private List<FilterItem> notFilteredItems = new ArrayList<>();

    public List<DataItem> getData() {
        return data;
    }
}
