package com.quarizo.oskzay.ui.selectcountry.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One country of assets/county_list.json, with the flag drawable picked for it.
 */
public class DataItem implements Serializable {

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("CountryName")
    private String countryName;

    @SerializedName("CountryFlagCode")
    private String countryFlagCode;

    @SerializedName("MCC")
    private String MCC;

    private int localImg;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryFlagCode(String countryFlagCode) {
        this.countryFlagCode = countryFlagCode;
    }

    public void setMCC(String MCC) {
        this.MCC = MCC;
    }

    public int getLocalImg() {
        return localImg;
    }

    public void setLocalImg(int localImg) {
        this.localImg = localImg;
    }
}
