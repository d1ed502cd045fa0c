package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.AdvanceSearchSpinnerOption;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.List;

public class AdvanceSearchSpinnerOptionResponse extends BaseResponse {

    @SerializedName("Categories")
    private List<AdvanceSearchSpinnerOption> categories;

    @SerializedName("Manufacturer")
    private List<AdvanceSearchSpinnerOption> manufacturer;

    public List<AdvanceSearchSpinnerOption> getCategories() {
        return categories;
    }

    public List<AdvanceSearchSpinnerOption> getManufacturer() {
        return manufacturer;
    }
}
