/*
 * Serializable holder for a start station, end station, direction flag and vendor id, with plain
 * accessors. Strings default to "" and Direction to true.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Trans_ExternalReference  implements Serializable {
    private String StartStation = "";
    private String EndStation = "";
    /**
     * Boxed Boolean defaulting to true; setDirection can store null, and unboxing that null would
     * throw.
     */
    private Boolean Direction = true;
    private  String VendorID = "";

    public Trans_ExternalReference() {

    }

    public String getStartStation() {
        return StartStation;
    }

    public void setStartStation(String startStation) {
        this.StartStation = startStation;
    }

    public String getEndStation() {
        return EndStation;
    }

    public void setEndStation(String endStation) {
        this.EndStation = endStation;
    }

    public Boolean getDirection() {
        return Direction;
    }

    public void setDirection(Boolean direction) {
        this.Direction = direction;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        this.VendorID = vendorID;
    }
}
