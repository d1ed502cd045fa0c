package com.quarizo.oskzay.model.addsubmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A leaf of the submenu tree.
 */
public class SubItemsItem implements Serializable {

    @SerializedName("SubItemName")
    @Expose
    private String subItemName;

    public String getSubItemName() {
        return subItemName;
    }
}
