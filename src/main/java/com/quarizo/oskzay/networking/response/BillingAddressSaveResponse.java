package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * Data is true when the address was saved; IsDeliveryAllowed says whether door delivery reaches it.
 */
public class BillingAddressSaveResponse extends BaseResponse {

    @SerializedName("Data")
    private boolean data;

    @SerializedName("IsDeliveryAllowed")
    private boolean isDeliveryAllowed;

    public boolean isData() {
        return data;
    }

    public boolean isDeliveryAllowed() {
        return isDeliveryAllowed;
    }
}
