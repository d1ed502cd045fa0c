package com.quarizo.oskzay.utils.mobileNumberValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the whole number_series.json asset: one entry per country code.
 */
public class NumberSeriesModel {
    @Expose
    @SerializedName("validations")
    private List<NumberModel> validations;

    public List<NumberModel> getValidations() {
        return validations;
    }
}
