package com.quarizo.oskzay.model.addsubmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The first level of the submenu tree: a category with its items.
 */
public class MainItemsItem implements Serializable {

    @SerializedName("CategeryName")
    @Expose
    private String categeryName;

    @SerializedName("CategeryItems")
    @Expose
    private List<CategeryItemsItem> categeryItems;

    public String getCategeryName() {
        return categeryName;
    }

    public List<CategeryItemsItem> getCategeryItems() {
        return categeryItems;
    }
}
