/*
 * Pairs a vendor name with the cart products grouped under it. The getters and setters read and
 * replace both fields, and the object keeps the list passed in rather than a copy.
 */
package com.quarizo.oskzay.ui.adapter;

import com.quarizo.oskzay.model.CartProduct;

import java.util.List;

public class ParentItem {

    List<CartProduct> Items ;
    String VendorName;

    public ParentItem(List<CartProduct> items, String vendorName) {
        Items = items;
        VendorName = vendorName;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public List<CartProduct> getItems() {
        return Items;
    }

    public void setItems(List<CartProduct> items) {
        Items = items;
    }
}
