package com.quarizo.oskzay.ui.fragment.paymenttypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method the checkout offers. The system name identifies it to the server (it is what
 * checkoutsavepaymentmethod takes); the name is what the row shows. 2C2P methods show an extra
 * panel in their row.
 */
public class PaymentModel {

    @Expose
    @SerializedName("PaymentMethodSystemName")
    private String methodName;

    @Expose
    @SerializedName("Name")
    private String paymentType;

    @Expose
    @SerializedName("Is2c2p")
    private boolean is2c2p;

    public String getMethodName() {
        return methodName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public boolean isIs2c2p() {
        return is2c2p;
    }
}
