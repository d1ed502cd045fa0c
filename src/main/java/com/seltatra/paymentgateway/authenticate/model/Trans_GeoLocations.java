/*
 * Serializable holder for latitude, longitude and cell id, all kept as strings that default to "".
 * No numeric parsing or range checks happen here, so any text is accepted.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Trans_GeoLocations implements Serializable {
    private String Latitude = "";
    private String Longitude = "" ;
    private String CellID = "";

    public Trans_GeoLocations() {
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getCellID() {
        return CellID;
    }

    public void setCellID(String cellID) {
        this.CellID = cellID;
    }
}
