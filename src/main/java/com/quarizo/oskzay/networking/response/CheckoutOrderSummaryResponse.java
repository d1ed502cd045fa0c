package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.PickupPointItem;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The order as it will be placed: the cart lines, the totals, where it goes (the saved delivery
 * address, or the pickup point when one was chosen) and the shipping and payment methods chosen
 * so far in this checkout. An empty method means that step is still to be done.
 */
public class CheckoutOrderSummaryResponse extends BaseResponse {

    @SerializedName("Items")
    private List<CartProduct> items = new ArrayList<>();

    @SerializedName("OrderTotalResponseModel")
    private OrderTotalResponse orderTotalResponseModel;

    @SerializedName("BillingAddress")
    private BillingAddress billingAddress;

    @SerializedName("PickupPoint")
    private PickupPointItem pickupPoint;

    @SerializedName("SelectedPickUpInStore")
    private boolean selectedPickUpInStore;

    @SerializedName("IsShippable")
    private boolean isShippable;

    @SerializedName("ShippingMethod")
    private String shippingMethod;

    @SerializedName("PaymentMethod")
    private String paymentMethod;

    @SerializedName("PaymentMethodSystemName")
    private String paymentMethodSystemName;

    public List<CartProduct> getItems() {
        return items;
    }

    public OrderTotalResponse getOrderTotalResponseModel() {
        return orderTotalResponseModel;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public PickupPointItem getPickupPoint() {
        return pickupPoint;
    }

    public boolean isSelectedPickUpInStore() {
        return selectedPickUpInStore;
    }

    public boolean isShippable() {
        return isShippable;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodSystemName() {
        return paymentMethodSystemName;
    }
}
