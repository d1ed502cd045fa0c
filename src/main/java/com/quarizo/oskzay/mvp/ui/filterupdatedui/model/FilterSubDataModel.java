package com.quarizo.oskzay.mvp.ui.filterupdatedui.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Locale;

/**
 * One option of a specification attribute in the filter screen. Two options are equal when
 * their names match ignoring case, so a set keeps one entry per option name.
 */
public class FilterSubDataModel implements Serializable {

    @SerializedName("AttributeName")
    @Expose
    private String attributeName;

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

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterSubDataModel)) {
            return false;
        }
        String other = ((FilterSubDataModel) o).optionName;
        return optionName == null ? other == null : optionName.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        return optionName == null ? 0 : optionName.toLowerCase(Locale.ROOT).hashCode();
    }

}
