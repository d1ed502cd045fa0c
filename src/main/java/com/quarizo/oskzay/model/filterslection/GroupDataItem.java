package com.quarizo.oskzay.model.filterslection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One picked option of a filter group, with the product that has it.
 */
public class GroupDataItem implements Serializable {

    @SerializedName("CateName")
    @Expose
    private String cateName;

    @SerializedName("OptionName")
    @Expose
    private String optionName;

    @SerializedName("FilterId")
    @Expose
    private int filterId;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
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
