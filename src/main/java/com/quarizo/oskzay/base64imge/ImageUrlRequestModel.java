package com.quarizo.oskzay.base64imge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GetMultiImageUrlByBase64String: the owner's number and one Base64 image per list entry.
 */
public class ImageUrlRequestModel {

    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("Base64String")
    private List<String> base64String;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setBase64String(List<String> base64String) {
        this.base64String = base64String;
    }
}
