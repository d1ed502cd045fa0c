package com.quarizo.oskzay.model.seltatra;

import com.google.gson.annotations.SerializedName;

/** The OK$ app's user row; JSON keys are that provider's column names. */
public class SeltaTraLoginInfo {

    @SerializedName("RegistedLanguage")
    private String registerdLang;

    @SerializedName("MobileNumber")
    private String mobilNumber;

    @SerializedName("Name")
    private String name;

    @SerializedName("ProfilePic")
    private String profilePicture;

    @SerializedName("DateOfBirth")
    private String dob;

    @SerializedName("BusinessName")
    private String userName;

    @SerializedName("CountryCode")
    private String countyCode;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("EmailID")
    private String email;

    @SerializedName("SimID")
    private String simId;

    @SerializedName("IMEI")
    private String deviceId;

    @SerializedName("Address1")
    private String address1;

    @SerializedName("Address2")
    private String address2;

    @SerializedName("Country")
    private String country;

    @SerializedName("State")
    private String state;

    @SerializedName("Township")
    private String townShip;

    @SerializedName("HouseBlockNo")
    private String houseBlockNo;

    @SerializedName("VillageName")
    private String villageName;

    @SerializedName("HouseFloorNo")
    private String floorNumber;

    @SerializedName("HouseRoomNo")
    private String roomNumber;

    @SerializedName("FBEmailId")
    private String fbEmailId;

    public void setRegisterdLang(String registerdLang) {
        this.registerdLang = registerdLang;
    }

    public void setMobilNumber(String mobilNumber) {
        this.mobilNumber = mobilNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTownShip(String townShip) {
        this.townShip = townShip;
    }

    public void setHouseBlockNo(String houseBlockNo) {
        this.houseBlockNo = houseBlockNo;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setFBEmailId(String fbEmailId) {
        this.fbEmailId = fbEmailId;
    }
}
