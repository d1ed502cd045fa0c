package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The brand list of the size-chart data.
 */
public class SelectedSizes {

    @SerializedName("Brands")
    @Expose
    private List<BrandsItem> brands;

    public List<BrandsItem> getBrands() {
        return brands;
    }
}
