package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * Reply of order/reorder/{id}: the order's items were put back in the cart.
 */
public class ReOrderResponse extends BaseResponse {

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
