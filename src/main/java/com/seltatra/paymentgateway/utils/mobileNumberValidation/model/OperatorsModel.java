/*
 * Describes one operator in a country's table entry: the number prefixes it owns, its allowed
 * length range, whether it is active, and a display name and color. Gson fills it by the exact
 * serialized keys, including "maxLenth" and the capitalized "OperatorName" and "OperatorColor", so
 * the JSON must use those spellings.
 */
package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OperatorsModel {

    @SerializedName("OperatorName")
    @Expose
    private String OperatorName = "";
    /**
     * The defaults of 11 for the maximum, 8 for the minimum and the color below stay in place when
     * the JSON omits the key, since Gson builds the object with its default constructor.
     */
    @SerializedName("maxLenth")
    @Expose
    private int maxLenth = 11;
    @SerializedName("numberSeries")
    @Expose
    private List<String> numberSeries = null;
    @SerializedName("minLength")
    @Expose
    private int minLength = 8;
    /**
     * No initializer, so a missing key leaves it false and any prefix match on this operator is
     * reported as invalid.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("OperatorColor")
    @Expose
    private String OperatorColor = "#f6c600";

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        this.OperatorName = operatorName;
    }

    public int getMaxLenth() {
        return maxLenth;
    }

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    public List<String> getNumberSeries() {
        // A missing list reads as a new empty list, so the prefix loop simply skips this operator;
        // that list is not stored, so adding to it changes nothing.
        return numberSeries == null ? new ArrayList<>() : numberSeries;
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
        this.OperatorColor = operatorColor;
    }

}
