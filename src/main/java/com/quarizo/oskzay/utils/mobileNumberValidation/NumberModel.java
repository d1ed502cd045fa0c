/*
 * Holds one country entry parsed by Gson: its code, its name and its operators. The field defaults
 * give a default-constructed instance an empty code and an empty operator list. This lets
 * setCountry and the operator loop run on it without null checks.
 */
package com.quarizo.oskzay.utils.mobileNumberValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NumberModel {
    @Expose
    @SerializedName("operators")
    private List<OperatorsModel> operators = new ArrayList<>(0);
    @Expose
    @SerializedName("countryCode")
    private String countryCode = "";
    @Expose
    @SerializedName("countryName")
    private String countryName = "";

    public NumberModel() {
    }

    /**
     * Builds a placeholder for a country that is not in the data. It carries no operators.
     */
    public NumberModel(String countryCode) {
        this.countryCode = countryCode;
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
