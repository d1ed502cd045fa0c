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

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getCreatedOn() {
        return createdOn;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public List<OrderNotes> getOrderNotes() {
        return orderNotes;
    }

    public List<CartProduct> getItems() {
        return items;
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
}
