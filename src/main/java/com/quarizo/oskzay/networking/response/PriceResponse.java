package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;

/**
 * Price for the chosen attributes. measurementData separates its lines with a literal "\n".
 */
public class PriceResponse {

    @SerializedName("Price")
    private String price;

    @SerializedName("StockQuantity")
    private Integer stockQuantity;

    @SerializedName("MeasurementData")
    private String measurementData;

    public String getPrice() {
        return price;
    }

    public Integer getStockQuantity() {
        return stockQuantity;
    }

    public String getMeasurementData() {
        return measurementData;
    }
}
