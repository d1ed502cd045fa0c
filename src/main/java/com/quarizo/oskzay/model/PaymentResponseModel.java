package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because it is passed as the "PaymentDoneResponse" argument.
 */
public class PaymentResponseModel implements Serializable {

    @SerializedName("ReferenceNumber")
    private String referenceNumber;

    @SerializedName("OrderStatus")
    private String orderStatus;

    @SerializedName("ShippingAddress")
    private String shippingAddress;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("ProductAmount")
    private String productAmount;

    @SerializedName("ShippingCharges")
    private String shippingCharges;

    @SerializedName("TotalTax")
    private String totalTax;

    @SerializedName("DiscountAmount")
    private String discountAmount;

    @SerializedName("TotalPaidAmount")
    private String totalPaidAmount;

    @SerializedName("Orders")
    private List<OrdersModel> orders;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public List<OrdersModel> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersModel> orders) {
        this.orders = orders;
    }
}
