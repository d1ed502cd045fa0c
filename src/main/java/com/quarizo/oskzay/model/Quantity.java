package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quantity implements Serializable {

    @SerializedName("StockQuantity")
    private int stockQuantity;

    @SerializedName("OrderMinimumQuantity")
    private int orderMinimumQuantity;

    @SerializedName("OrderMaximumQuantity")
    private int orderMaximumQuantity;

    public int getStockQuantity() {
        return stockQuantity;
    }

    public int getOrderMinimumQuantity() {
        return orderMinimumQuantity;
    }

    public int getOrderMaximumQuantity() {
        return orderMaximumQuantity;
    }
}
