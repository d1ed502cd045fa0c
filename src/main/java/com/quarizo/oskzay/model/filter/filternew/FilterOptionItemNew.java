package com.quarizo.oskzay.model.filter.filternew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One option of a specification attribute in the older filter screen, with the product that has it.
 */
public class FilterOptionItemNew implements Serializable {

    @SerializedName("ItemSubName")
    @Expose
    private String itemSubName;

    @SerializedName("FilterId")
    @Expose
    private int filterId;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    public String getItemSubName() {
        return itemSubName;
    }

    public void setItemSubName(String itemSubName) {
        this.itemSubName = itemSubName;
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
