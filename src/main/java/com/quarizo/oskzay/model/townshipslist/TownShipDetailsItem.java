/*
 * One township entry, mapped by Gson from the CityName, ID and MinOrderValue keys.
 */
package com.quarizo.oskzay.model.townshipslist;

import com.google.gson.annotations.SerializedName;

public class TownShipDetailsItem {

    @SerializedName("CityName")
    private String cityName;

    @SerializedName("ID")
    private String iD;

    /**
     * Kept as a String, so a caller must parse it before doing any arithmetic on it.
     */
    @SerializedName("MinOrderValue")
    private String minOrderValue;

    public void setID(String iD){
        this.iD = iD;
    }

    public String getID(){
        return iD;
    }

    public void setCityName(String cityName){
        this.cityName = cityName;
    }

    public String getCityName(){
        return cityName;
    }

    public void setMinOrderValue(String minOrderValue){
        this.minOrderValue = minOrderValue;
    }

    public String getMinOrderValue(){
        return minOrderValue;
    }

}
