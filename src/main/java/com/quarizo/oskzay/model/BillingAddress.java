package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable because it travels in fragment arguments ("billing_address", AddressBottomSheet).
 */
public class BillingAddress implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("Address1")
    private String address1;

    @SerializedName("Address2")
    private String address2;

    /**
     * Text because it is used as a path segment; Gson also reads a JSON number into it.
     */
    @SerializedName("CountryId")
    private String countryId;

    /**
     * Text because it is passed to Api.getCityList; Gson also reads a JSON number into it.
     */
    @SerializedName("StateProvinceId")
    private String stateProvinceId;

    @SerializedName("StateProvinceName")
    private String stateProvinceName;

    @SerializedName("City")
    private String city;

    @SerializedName("HouseNo")
    private String houseNo;

    @SerializedName("FloorNo")
    private String floorNo;

    @SerializedName("RoomNo")
    private String roomNo;

    @SerializedName("RopeColor")
    private String ropeColor;

    @SerializedName("IsLiftOption")
    private boolean isLiftOption;

    @SerializedName("IsDeliveryAllowed")
    private boolean isDeliveryAllowed;

    /**
     * The country choice list: Value is the country id, Text its name.
     */
    @SerializedName("AvailableCountries")
    private List<AvailableSortOption> availableCountries = new ArrayList<>();

    public BillingAddress() {
    }

    /**
     * The "add address" entry of the address list: the label is held as FirstName, the id stays 0.
     */
    public BillingAddress(String label) {
        this.firstName = label;
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getStateProvinceId() {
        return stateProvinceId;
    }

    public String getStateProvinceName() {
        return stateProvinceName;
    }

    public String getCity() {
        return city;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRopeColor() {
        return ropeColor;
    }

    public boolean getIsLiftOption() {
        return isLiftOption;
    }

    public boolean isDeliveryAllowed() {
        return isDeliveryAllowed;
    }

    public List<AvailableSortOption> getAvailableCountries() {
        return availableCountries;
    }
}
