package com.quarizo.oskzay.networking.postrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"Value": "..."}; the address-id calls pass the id as text.
 */
public class ValuePost {

    @SerializedName("Value")
    private String value;

    public ValuePost(String value) {
        this.value = value;
    }
}
