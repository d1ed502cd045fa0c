package com.quarizo.oskzay.networking.postrequest;

import com.google.gson.annotations.SerializedName;

public class DiscountCouponRequest {

    @SerializedName("Value")
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
