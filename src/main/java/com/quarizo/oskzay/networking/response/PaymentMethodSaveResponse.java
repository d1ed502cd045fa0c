package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * Data is true when the server took the payment method for this checkout.
 */
public class PaymentMethodSaveResponse extends BaseResponse {

    @SerializedName("Data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
