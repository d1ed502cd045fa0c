package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * attributeControlType holds an AttributeControlType constant. values is the response's own
 * mutable list: ProductDetailFragment removes disabled values from it.
 */
public class ProductAttribute implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("ProductAttributeId")
    private int productAttributeId;

    @SerializedName("Name")
    private String name;

    @SerializedName("TextPrompt")
    private String textPrompt;

    @SerializedName("AttributeControlType")
    private int attributeControlType;

    @SerializedName("Values")
    private List<AttributeControlValue> values = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductAttributeId() {
        return productAttributeId;
    }

    public String getName() {
        return name;
    }

    public String getTextPrompt() {
        return textPrompt;
    }

    public int getAttributeControlType() {
        return attributeControlType;
    }

    public void setAttributeControlType(int attributeControlType) {
        this.attributeControlType = attributeControlType;
    }

    public List<AttributeControlValue> getValues() {
        return values;
    }
}
