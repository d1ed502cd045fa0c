package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.AvailableSortOption;
import com.quarizo.oskzay.model.FilterItem;
import com.quarizo.oskzay.model.ProductModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product list page (category, vendor, manufacturer or search). Serializable because the filter
 * screens receive it as the "categoryId" extra.
 */
public class ProductsResponse implements Serializable {

    @SerializedName("Products")
    private List<ProductModel> products = new ArrayList<>();

    @SerializedName("AvailableSortOptions")
    private List<AvailableSortOption> availableSortOptions = new ArrayList<>();

    @SerializedName("PriceRange")
    private PriceRange priceRange;

    @SerializedName("NotFilteredItems")
    private List<FilterItem> notFilteredItems = new ArrayList<>();

    @SerializedName("TotalPages")
    private int totalPages;

    public List<ProductModel> getProducts() {
        return products;
    }

    public List<AvailableSortOption> getAvailableSortOptions() {
        return availableSortOptions;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public List<FilterItem> getNotFilteredItems() {
        return notFilteredItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class PriceRange implements Serializable {

        @SerializedName("From")
        private Double from;

        @SerializedName("To")
        private Double to;

        public Double getFrom() {
            return from;
        }

        public Double getTo() {
            return to;
        }
    }
}
