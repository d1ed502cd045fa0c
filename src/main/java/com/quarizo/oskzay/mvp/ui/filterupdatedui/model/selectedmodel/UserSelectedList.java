package com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The filter screen's "category" result extra: every picked option.
 */
public class UserSelectedList implements Serializable {

    @SerializedName("SelectedModelList")
    @Expose
    private List<SelectedModel> selectedModelList;

    public List<SelectedModel> getSelectedModelList() {
        return selectedModelList;
    }

    public void setSelectedModelList(List<SelectedModel> selectedModelList) {
        this.selectedModelList = selectedModelList;
    }
}
