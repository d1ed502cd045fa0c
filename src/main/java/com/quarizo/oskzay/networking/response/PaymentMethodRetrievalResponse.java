package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.ui.fragment.paymenttypes.PaymentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods this checkout may use, in the order the server lists them.
 */
public class PaymentMethodRetrievalResponse extends BaseResponse {

    @SerializedName("PaymentMethods")
    private List<PaymentModel> paymentMethods = new ArrayList<>();

    public List<PaymentModel> getPaymentMethods() {
        return paymentMethods;
    }
}
