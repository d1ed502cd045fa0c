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

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
