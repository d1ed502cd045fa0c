/*
 * Holds one country's entry of the number series table as deserialized by Gson: its code, name and
 * operator list.
 */
package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NumberModel {
    /**
     * Field defaults give an empty operator list and empty strings, so a placeholder or an entry
     * missing these keys can be iterated and compared without null checks.
     */
    @SerializedName("operators")
    @Expose
    private List<OperatorsModel> operators = new ArrayList<>(0);
    @SerializedName("countryCode")
    @Expose
    private String countryCode = "";
    @SerializedName("countryName")
    @Expose
    private String countryName = "";


    public NumberModel() {

    }

    /**
     * Builds the placeholder setCountry uses when no table entry matches; with no operators,
     * validation falls back to the default limits.
     */
    public NumberModel(String code) {
        this.countryCode = code;
    }

    public List<OperatorsModel> getOperators() {
        return operators;
    }

    public void setOperators(List<OperatorsModel> operators) {
        this.operators = operators;
    }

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

}
