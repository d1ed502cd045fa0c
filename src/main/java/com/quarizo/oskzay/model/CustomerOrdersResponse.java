package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.ArrayList;

/**
 * Also the answer of checkout/SendSMStoVendor, where only SuccessMessage is read.
 */
public class CustomerOrdersResponse extends BaseResponse {

    @SerializedName("SuccessMessage")
    private String successMessage;

    @SerializedName("Orders")
    private ArrayList<CustomerOrder> orders;

    public String getSuccessMessage() {
        return successMessage;
    }

    public ArrayList<CustomerOrder> getOrders() {
        return orders;
    }
}
