package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Places the checkout as one order per vendor: the vendors whose cart lines go into this order,
 * and the payment method they are paid with.
 */
public class CheckOutRequestModel {

    @SerializedName("VendorIds")
    private List<Integer> vendorIds;

    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public CheckOutRequestModel(List<Integer> vendorIds, String paymentMethod) {
        this.vendorIds = vendorIds;
        this.paymentMethod = paymentMethod;
    }
}
