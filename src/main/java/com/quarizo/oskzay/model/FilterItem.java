package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One specification option of one product, as listed in ProductsResponse.NotFilteredItems.
 */
public class FilterItem implements Serializable {

    @SerializedName("SpecificationAttributeName")
    private String specificationAttributeName;

    @SerializedName("SpecificationAttributeOptionName")
    private String specificationAttributeOptionName;

    @SerializedName("FilterId")
    private int filterId;

    @SerializedName("ProductId")
    private int productId;

    public String getSpecificationAttributeName() {
        return specificationAttributeName;
    }

    public String getSpecificationAttributeOptionName() {
        return specificationAttributeOptionName;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getProductId() {
        return productId;
    }
}
