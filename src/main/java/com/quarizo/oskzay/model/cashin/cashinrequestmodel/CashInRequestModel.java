package com.quarizo.oskzay.model.cashin.cashinrequestmodel;

import com.google.gson.annotations.SerializedName;

public class CashInRequestModel {

    @SerializedName("Amount")
    private double amount;
    @SerializedName("Location")
    private Location location;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
