package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * A status note of an order. CreatedOn is expected as "yyyy-MM-dd'T'HH:mm:ss.SSS".
 */
public class OrderNotes {

    @SerializedName("Note")
    private String note;

    @SerializedName("CreatedOn")
    private String createdOn;

    public String getNote() {
        return note;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
