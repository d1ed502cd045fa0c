package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

public class NotifyModel {

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
