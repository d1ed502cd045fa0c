package com.quarizo.oskzay.model.filter.filternew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One specification attribute in the older filter screen: its options and the option names
 * the user picked in FilterSelectionFragment.
 */
public class DataItemFilterMain implements Serializable {

    @SerializedName("ItemName")
    @Expose
    private String itemName;

    @SerializedName("FilterOption")
    @Expose
    private List<FilterOptionItemNew> filterOption;

    @SerializedName("SelectedName")
    @Expose
    private List<String> selectedName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<FilterOptionItemNew> getFilterOption() {
        return filterOption;
    }

    public void setFilterOption(List<FilterOptionItemNew> filterOption) {
        this.filterOption = filterOption;
    }

    public List<String> getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(List<String> selectedName) {
        this.selectedName = selectedName;
    }
}
