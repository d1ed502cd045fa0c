package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand and its size chart. Brands without a chart keep an empty size list (Gson leaves the
 * field as initialised when the key is absent).
 */
public class BrandsItem {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("TailoringSizes")
    @Expose
    private List<TailoringSizesItem> tailoringSizes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<TailoringSizesItem> getTailoringSizes() {
        return tailoringSizes;
    }
}
