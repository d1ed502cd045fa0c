package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * The card processor's answer, relayed by the server: Data is true only when the charge was
 * approved, and TransactionId then names it. A declined card comes back with Data false and the
 * reasons in the error list.
 */
public class ConfirmAutorizeDotNetCheckoutResponse extends BaseResponse {

    @SerializedName("Data")
    private boolean data;

    @SerializedName("TransactionId")
    private String transactionId;

    public boolean isData() {
        return data;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
