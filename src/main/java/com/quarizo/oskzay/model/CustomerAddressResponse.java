package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of customer/addresses: the customer's saved addresses.
 */
public class CustomerAddressResponse extends BaseResponse {

    @SerializedName("Addresses")
    private List<BillingAddress> addresses = new ArrayList<>();

    public List<BillingAddress> getAddresses() {
        return addresses;
    }
}
