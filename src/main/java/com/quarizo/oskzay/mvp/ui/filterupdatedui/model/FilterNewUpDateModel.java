package com.quarizo.oskzay.mvp.ui.filterupdatedui.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A specification attribute in the filter screen with its options.
 */
public class FilterNewUpDateModel implements Serializable {

    @SerializedName("SpecificationAttributeName")
    @Expose
    private String specificationAttributeName;

    @SerializedName("SubDataModels")
    @Expose
    private List<FilterSubDataModel> subDataModels;

    public String getSpecificationAttributeName() {
        return specificationAttributeName;
    }

    public void setSpecificationAttributeName(String specificationAttributeName) {
        this.specificationAttributeName = specificationAttributeName;
    }

    public List<FilterSubDataModel> getSubDataModels() {
        return subDataModels;
    }

    public void setSubDataModels(List<FilterSubDataModel> subDataModels) {
        this.subDataModels = subDataModels;
    }
}
