/*
 * Node of a category tree whose children are more nodes of the same type, so nesting can go to any
 * depth. Each node carries its parent id, display order, icon path, name, description and product
 * count.
 */
package com.quarizo.oskzay.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondSubCategory implements Serializable {

    private int ParentCategoryId;

    private int DisplayOrder;
    private String IconPath;
    private int Id;
    private String Name;
    private String Description;
    private int ProductCount;

    /**
     * Boolean wrapper, so it is null when not set, and unboxing it into a boolean then throws.
     */
    private Boolean IsVendorListShow;

    /**
     * Starts as an empty list, but setChildren or a null in the source data can replace it with
     * null, so code walking the tree should check before iterating; getChildren hands out this
     * live list, not a copy.
     */
    private List<SecondSubCategory> Children = new ArrayList<>();

    public Boolean getVendorListShow() {
        return IsVendorListShow;
    }

    public void setVendorListShow(Boolean vendorListShow) {
        IsVendorListShow = vendorListShow;
    }

    public List<SecondSubCategory> getChildren() {
        return Children;
    }

    public void setChildren(List<SecondSubCategory> children) {
        Children = children;
    }

    public int getParentCategoryId() {
        return ParentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        ParentCategoryId = parentCategoryId;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }
}
