package com.quarizo.oskzay.model.cashin.cashinresponsemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One agent near the user. Serializable because it travels to the map screen as the "data" extra.
 */
public class ContentItem implements Serializable {

    @SerializedName("BusinessName")
    private String businessName;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("Line1")
    private String line1;
    @SerializedName("Line2")
    private String line2;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("Country")
    private String country;
    /** ISO-8601 date-time. */
    @SerializedName("ClosingTime")
    private String closingTime;
    @SerializedName("Rating")
    private Double rating;
    @SerializedName("IsOpen")
    private boolean isOpen;
    @SerializedName("IsOpenAlways")
    private boolean isOpenAlways;
    @SerializedName("Type")
    private int type;
    @SerializedName("AgentType")
    private int agentType;
    @SerializedName("CurrentLocation")
    private AgentLocation currentLocation;
    @SerializedName("HomeLocation")
    private AgentLocation homeLocation;
    /** The user's own position, set on the device before opening the map; not sent by the server. */
    private double userLatitude;
    private double userLongitude;

    public String getBusinessName() {
        return businessName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public Double getRating() {
        return rating;
    }

    public boolean isIsOpen() {
        return isOpen;
    }

    public boolean isIsOpenAlways() {
        return isOpenAlways;
    }

    public int getType() {
        return type;
    }

    public int getAgentType() {
        return agentType;
    }

    public AgentLocation getCurrentLocation() {
        return currentLocation;
    }

    public AgentLocation getHomeLocation() {
        return homeLocation;
    }

    public double getUserLatitude() {
        return userLatitude;
    }

    public void setUserLatitude(double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public double getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(double userLongitude) {
        this.userLongitude = userLongitude;
    }

    public static class AgentLocation implements Serializable {

        @SerializedName("Latitude")
        private double latitude;
        @SerializedName("Longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
