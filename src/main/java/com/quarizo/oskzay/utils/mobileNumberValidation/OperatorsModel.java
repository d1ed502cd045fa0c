/*
 * Holds one operator's rules parsed by Gson: its active flag, display name, colour, allowed length
 * range and number prefixes. Fields left out of the JSON keep their initialisers, so the maximum
 * length defaults to 11, the minimum to 8 and isActive to false. The JSON keys must match the
 * SerializedName spellings exactly, including "maxLenth".
 */
package com.quarizo.oskzay.utils.mobileNumberValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OperatorsModel {
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("OperatorName")
    private String OperatorName = "";
    @Expose
    @SerializedName("maxLenth")
    private int maxLenth = 11;
    @Expose
    @SerializedName("numberSeries")
    private List<String> numberSeries = null;
    @Expose
    @SerializedName("minLength")
    private int minLength = 8;
    @Expose
    @SerializedName("OperatorColor")
    private String OperatorColor = "#f6c600";

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public int getMaxLenth() {
        return maxLenth;
    }

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    /**
     * A missing series list yields a new empty list, so callers can loop without a null check.
     * Items added to that list are not kept.
     */
    public List<String> getNumberSeries() {
        if (numberSeries == null) return new ArrayList<>();
        return numberSeries;
    }

    public void setNumberSeries(List<String> numberSeries) {
        this.numberSeries = numberSeries;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getOperatorColor() {
        return OperatorColor;
    }

    public void setOperatorColor(String operatorColor) {
        OperatorColor = operatorColor;
    }
}
