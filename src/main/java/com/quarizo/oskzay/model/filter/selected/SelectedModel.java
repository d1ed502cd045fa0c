package com.quarizo.oskzay.model.filter.selected;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The older filter screen's result ("category" extra): one entry per attribute with picks.
 */
public class SelectedModel implements Serializable {

    @SerializedName("Filter")
    @Expose
    private List<FilterItem> filter;

    public void setFilter(List<FilterItem> filter) {
        this.filter = filter;
    }
}
