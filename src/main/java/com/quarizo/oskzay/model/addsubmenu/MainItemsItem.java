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

    @SerializedName("CategeryId")
    @Expose
    private int categeryId;

    @SerializedName("CategeryItems")
    @Expose
    private List<CategeryItemsItem> categeryItems;

    public String getCategeryName() {
        return categeryName;
    }

    public void setCategeryName(String categeryName) {
        this.categeryName = categeryName;
    }

    public int getCategeryId() {
        return categeryId;
    }

    public void setCategeryId(int categeryId) {
        this.categeryId = categeryId;
    }

    public List<CategeryItemsItem> getCategeryItems() {
        return categeryItems;
    }

    public void setCategeryItems(List<CategeryItemsItem> categeryItems) {
        this.categeryItems = categeryItems;
    }
}
