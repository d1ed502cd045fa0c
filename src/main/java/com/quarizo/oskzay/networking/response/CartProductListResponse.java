package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.CartProduct;

import java.util.List;

public class CartProductListResponse {

    @SerializedName("Items")
    private List<CartProduct> items;

    @SerializedName("Count")
    private int count;

    @SerializedName("CanContinue")
    private boolean canContinue;

    @SerializedName("OrderTotalResponseModel")
    private OrderTotalResponse orderTotalResponseModel;

    public List<CartProduct> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isCanContinue() {
        return canContinue;
    }

    public OrderTotalResponse getOrderTotalResponseModel() {
        return orderTotalResponseModel;
    }
}
