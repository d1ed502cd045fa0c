package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PickupAddress is read for store pickup (PickUpInStore), ShippingAddress otherwise.
 */
public class OrderDetailsResponse {

    @SerializedName("Id")
    private int id;

    @SerializedName("CustomOrderNumber")
    private String customOrderNumber;

    @SerializedName("ReferenceNumber")
    private String referenceNumber;

    @SerializedName("CreatedOn")
    private String createdOn;

    @SerializedName("PickUpInStore")
    private boolean pickUpInStore;

    @SerializedName("PickupAddress")
    private BillingAddress pickupAddress;

    @SerializedName("ShippingAddress")
    private BillingAddress shippingAddress;

    @SerializedName("OrderStatus")
    private String orderStatus;

    @SerializedName("OrderNotes")
    private List<OrderNotes> orderNotes;

    @SerializedName("Items")
    private List<CartProduct> items;

    @SerializedName("OrderSubtotal")
    private String orderSubtotal;

    @SerializedName("OrderShipping")
    private String orderShipping;

    @SerializedName("Tax")
    private String tax;

    @SerializedName("OrderTotalDiscount")
    private String orderTotalDiscount;

    @SerializedName("OrderTotal")
    private String orderTotal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public void setCustomOrderNumber(String customOrderNumber) {
        this.customOrderNumber = customOrderNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public boolean isPickUpInStore() {
        return pickUpInStore;
    }

    public BillingAddress getPickupAddress() {
        return pickupAddress;
    }

    public BillingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(BillingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<OrderNotes> getOrderNotes() {
        return orderNotes;
    }

    public List<CartProduct> getItems() {
        return items;
    }

    public void setItems(List<CartProduct> items) {
        this.items = items;
    }

    public String getOrderSubtotal() {
        return orderSubtotal;
    }

    public String getOrderShipping() {
        return orderShipping;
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

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }
}
