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

    public String getShipping() {
        return shipping;
    }

    public String getTax() {
        return tax;
    }

    public String getOrderTotalDiscount() {
        return orderTotalDiscount;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public int getOrderTotalInt() {
        return orderTotalInt;
    }

    public int getMinOrderTotalAmount() {
        return minOrderTotalAmount;
    }
}
