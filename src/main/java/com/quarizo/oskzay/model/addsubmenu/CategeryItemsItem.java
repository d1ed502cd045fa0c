package com.quarizo.oskzay.model.addsubmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The second level of the submenu tree: an item with its leaves.
 */
public class CategeryItemsItem implements Serializable {

    @SerializedName("ItemName")
    @Expose
    private String itemName;

    @SerializedName("SubItems")
    @Expose
    private List<SubItemsItem> subItems;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<SubItemsItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<SubItemsItem> subItems) {
        this.subItems = subItems;
    }
}
