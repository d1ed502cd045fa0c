package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.ShippingOption;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The shipping methods that can deliver this cart to the saved address, with their rates.
 */
public class ShippingMethodRetrievalResponse extends BaseResponse {

    @SerializedName("ShippingMethods")
    private List<ShippingOption> shippingMethods = new ArrayList<>();

    public List<ShippingOption> getShippingMethods() {
        return shippingMethods;
    }
}
