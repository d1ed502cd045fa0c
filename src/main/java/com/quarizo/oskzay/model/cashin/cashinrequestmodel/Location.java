package com.quarizo.oskzay.model.cashin.cashinrequestmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Coordinates holds longitude first, then latitude; Latitude and Longitude repeat the same values.
 */
public class Location {

    @SerializedName("Coordinates")
    private List<Double> coordinates;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("CashType")
    private int cashType;

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }
}
