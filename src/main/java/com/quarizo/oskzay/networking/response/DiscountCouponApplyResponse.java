package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

public class DiscountCouponApplyResponse extends BaseResponse {

    @SerializedName("OrderTotalResponseModel")
    private OrderTotalResponse orderTotalResponseModel;

    public OrderTotalResponse getOrderTotalResponseModel() {
        return orderTotalResponseModel;
    }
}
