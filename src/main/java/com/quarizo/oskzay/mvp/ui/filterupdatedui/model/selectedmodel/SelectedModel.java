package com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One picked option returned by the filter screen: the attribute and option names and the
 * product that carries that option.
 */
public class SelectedModel implements Serializable {

    @SerializedName("CateName")
    @Expose
    private String cateName;

    @SerializedName("OptionName")
    @Expose
    private String optionName;

    @SerializedName("Selected")
    @Expose
    private boolean selected;

    @SerializedName("FilterId")
    @Expose
    private int filterId;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
