package com.quarizo.oskzay.base64imge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data is itself a JSON-encoded string holding the list of uploaded image URLs; Code 200 means
 * success.
 */
public class ImageUrlResponseModel {

    @Expose
    @SerializedName("Code")
    private int code;
    @Expose
    @SerializedName("Data")
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
