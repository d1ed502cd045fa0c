package com.quarizo.oskzay.model.addsubmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A leaf of the submenu tree.
 */
public class SubItemsItem implements Serializable {

    @SerializedName("SubItemId")
    @Expose
    private int subItemId;

    @SerializedName("SubItemName")
    @Expose
    private String subItemName;

    public int getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(int subItemId) {
        this.subItemId = subItemId;
    }

    public String getSubItemName() {
        return subItemName;
    }

    public void setSubItemName(String subItemName) {
        this.subItemName = subItemName;
    }
}
