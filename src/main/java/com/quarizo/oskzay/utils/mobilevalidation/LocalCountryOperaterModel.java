package com.quarizo.oskzay.utils.mobilevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of the "data" array of assets/mcc_mnc.txt. DialingCodes is present only for countries
 * that share a country code and are told apart by longer codes (Canada, UnitedStates).
 */
public class LocalCountryOperaterModel {

    @SerializedName("CountryCode")
    @Expose
    private String countryCode;

    @SerializedName("CountryName")
    @Expose
    private String countryName;

    @SerializedName("DialingCodes")
    @Expose
    private List<DialingCode> dialingCodes;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<DialingCode> getDialingCodes() {
        return dialingCodes;
    }
}
