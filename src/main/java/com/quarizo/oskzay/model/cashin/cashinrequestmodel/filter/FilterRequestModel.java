package com.quarizo.oskzay.model.cashin.cashinrequestmodel.filter;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.Location;

/**
 * Same body as CashInRequestModel plus Filter, which is sent as null to clear the filter.
 */
public class FilterRequestModel {

    @SerializedName("Amount")
    private double amount;
    @SerializedName("Location")
    private Location location;
    @SerializedName("Filter")
    private Filter filter;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }
}
