package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * Amounts are display text ("5,000 MMK"); OrderTotalInt and MinOrderTotalAmount are numbers.
 */
public class OrderTotalResponse extends BaseResponse {

    @SerializedName("SubTotal")
    private String subTotal;

    @SerializedName("Shipping")
    private String shipping;

    @SerializedName("Tax")
    private String tax;

    @SerializedName("OrderTotalDiscount")
    private String orderTotalDiscount;

    @SerializedName("OrderTotal")
    private String orderTotal;

    @SerializedName("OrderTotalInt")
    private int orderTotalInt;

    @SerializedName("MinOrderTotalAmount")
    private int minOrderTotalAmount;

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getOrderTotalDiscount() {
        return orderTotalDiscount;
    }

    public void setOrderTotalDiscount(String orderTotalDiscount) {
        this.orderTotalDiscount = orderTotalDiscount;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getOrderTotalInt() {
        return orderTotalInt;
    }

    public void setOrderTotalInt(int orderTotalInt) {
        this.orderTotalInt = orderTotalInt;
    }

    public int getMinOrderTotalAmount() {
        return minOrderTotalAmount;
    }

    public void setMinOrderTotalAmount(int minOrderTotalAmount) {
        this.minOrderTotalAmount = minOrderTotalAmount;
    }
}
