package com.quarizo.oskzay.model.addsubmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The submenu tree: a title and its main items.
 */
public class SubMenuResponseModel implements Serializable {

    @SerializedName("MainItems")
    @Expose
    private List<MainItemsItem> mainItems;

    public List<MainItemsItem> getMainItems() {
        return mainItems;
    }
}
