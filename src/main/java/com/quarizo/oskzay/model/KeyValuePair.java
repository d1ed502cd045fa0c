package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * One form field, sent as {"Key": "...", "Value": "..."}; unlike KeyValuePairNew the value is text.
 */
public class KeyValuePair {

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private String value;

    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
