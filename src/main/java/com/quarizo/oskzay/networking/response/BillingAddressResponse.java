package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.BillingAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * ExistingAddresses starts empty and is mutable: CartFragment appends an "add address" entry.
 */
public class BillingAddressResponse {

    @SerializedName("NewAddress")
    private BillingAddress newAddress;

    @SerializedName("ExistingAddresses")
    private List<BillingAddress> existingAddresses = new ArrayList<>();

    public BillingAddress getNewAddress() {
        return newAddress;
    }

    public List<BillingAddress> getExistingAddresses() {
        return existingAddresses;
    }
}
