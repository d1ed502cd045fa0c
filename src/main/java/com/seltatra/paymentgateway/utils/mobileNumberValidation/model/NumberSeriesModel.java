package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of assets/number_series.json: one NumberModel per country.
 */
public class NumberSeriesModel {

    @SerializedName("validations")
    @Expose
    private List<NumberModel> validations;

    public List<NumberModel> getValidations() {
        return validations;
    }
}
