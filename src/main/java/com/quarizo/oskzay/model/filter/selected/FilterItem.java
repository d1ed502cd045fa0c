package com.quarizo.oskzay.model.filter.selected;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The picked options of one specification attribute, as the older filter screen returns them.
 */
public class FilterItem implements Serializable {

    @SerializedName("CategoryName")
    @Expose
    private String categoryName;

    @SerializedName("Items")
    @Expose
    private List<ItemsItem> items;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItems(List<ItemsItem> items) {
        this.items = items;
    }
}
