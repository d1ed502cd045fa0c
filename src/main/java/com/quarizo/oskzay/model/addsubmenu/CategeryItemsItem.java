package com.quarizo.oskzay.model.addsubmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The second level of the submenu tree: an item by name.
 */
public class CategeryItemsItem implements Serializable {

    @SerializedName("ItemName")
    @Expose
    private String itemName;

    public String getItemName() {
        return itemName;
    }
}
