package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One size of a brand's chart (e.g. "M") with its measurements.
 */
public class TailoringSizesItem {

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("Data")
    @Expose
    private List<DataItem> data;

    public String getSize() {
        return size;
    }

    public List<DataItem> getData() {
        return data;
    }
}
