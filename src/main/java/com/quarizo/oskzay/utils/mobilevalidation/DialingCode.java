package com.quarizo.oskzay.utils.mobilevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dialing code of a country in assets/mcc_mnc.txt, with its "+", e.g. "+1416".
 */
public class DialingCode {

    @SerializedName("Code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
