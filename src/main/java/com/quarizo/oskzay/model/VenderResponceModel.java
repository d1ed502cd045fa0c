/*
 * Vendor record decoded by Gson. The mobile number and verify flag have setters, while seName, id
 * and name have only getters and so are filled only by deserialization.
 */
package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VenderResponceModel implements Serializable {

    @SerializedName("MobileNumber")
    private String MobileNumber;

    /**
     * Boolean wrapper, so it is null when the key is absent, unlike the primitive Verify in
     * ProductModel.
     */
    @SerializedName("Verify")
    private Boolean Verify;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public Boolean getVerify() {
        return Verify;
    }

    public void setVerify(Boolean verify) {
        Verify = verify;
    }

    @SerializedName("SeName")
    private String seName;

    public String getSeName() {
        return seName;
    }

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
