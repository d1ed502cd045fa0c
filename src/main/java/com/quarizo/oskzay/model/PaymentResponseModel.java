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

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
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

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public List<OrdersModel> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersModel> orders) {
        this.orders = orders;
    }
}
