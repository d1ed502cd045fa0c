/*
 * Holds the reply to an OTP request as Gson fills it from the JSON keys named in each
 * @SerializedName; every field also carries @Expose, so a Gson instance that keeps only exposed
 * fields still fills all of them.
 */
package com.quarizo.oskzay.model.otpreceived;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpResponseModel implements Serializable {

    @Expose
    @SerializedName("HashKey")
    private String HashKey;
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * A primitive int, so it reads 0 when the StatusCode key is absent, and that cannot be told
     * apart from a real 0.
     */
    @Expose
    @SerializedName("StatusCode")
    private int StatusCode;
    @Expose
    @SerializedName("IsUserRegistered")
    private boolean isUserRegistered;
    @Expose
    @SerializedName("OTP")
    private String OTP;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("DestinationNumber")
    private String DestinationNumber;
    @Expose
    @SerializedName("AppVersionName")
    private String AppVersionName;


    /**
     * Reads the IsUserRegistered key and returns false when that key was missing from the JSON.
     */
    public boolean isUserRegistered() {
        return isUserRegistered;
    }

    public void setUserRegistered(boolean userRegistered) {
        isUserRegistered = userRegistered;
    }

    /**
     * Gson calls this no-argument constructor, so an absent key leaves these three fields as empty
     * strings; status, OTP and message stay null.
     */
    public OtpResponseModel() {
        HashKey = "";
        DestinationNumber = "";
        AppVersionName = "";
    }

    public String getHashKey() {
        return HashKey;
    }

    public void setHashKey(String hashKey) {
        HashKey = hashKey;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDestinationNumber() {
        return DestinationNumber;
    }

    public void setDestinationNumber(String destinationNumber) {
        DestinationNumber = destinationNumber;
    }

    public String getAppVersionName() {
        return AppVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
