package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Quantity is text; the invoice parses it with Integer.parseInt.
 */
public class PDFProductItem implements Serializable {

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("Quantity")
    private String quantity;

    @SerializedName("UnitPrice")
    private String unitPrice;

    @SerializedName("SubTotal")
    private String subTotal;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }
}
