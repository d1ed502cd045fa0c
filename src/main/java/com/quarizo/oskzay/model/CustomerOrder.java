package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerOrder {

    @SerializedName("Id")
    private int id;

    @SerializedName("CustomOrderNumber")
    private String customOrderNumber;

    @SerializedName("OrderStatus")
    private String orderStatus;

    @SerializedName("ExpectedDeliveryDate")
    private String expectedDeliveryDate;

    @SerializedName("OrderTotal")
    private String orderTotal;

    @SerializedName("Items")
    private List<CartProduct> items;

    public int getId() {
        return id;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public List<CartProduct> getItems() {
        return items;
    }
}
