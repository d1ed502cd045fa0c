package com.quarizo.oskzay.loginuser.loginnewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/registerorlogin. Mode is "register" or "login"; a login fills only Username,
 * Password, Simid, DisplayAvatar, MaritalStatus, Mode, DeviceID and DeviceInfo.
 */
public class LoginOrRegistrationModel {

    @Expose
    @SerializedName("FirstName")
    private String firstname;
    @Expose
    @SerializedName("LastName")
    private String lastname;
    @Expose
    @SerializedName("Username")
    private String username;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("OtherEmail")
    private String otherEmail;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("DateOfBirthDay")
    private String dateOfBirthDay;
    @Expose
    @SerializedName("DateofBirthMonth")
    private String dateofBirthMonth;
    @Expose
    @SerializedName("DateOfBirthYear")
    private String dateOfBirthYear;
    @Expose
    @SerializedName("MaritalStatus")
    private int maritalStatus;
    @Expose
    @SerializedName("UserLanguage")
    private String userLanguage;
    @Expose
    @SerializedName("ViberNumber")
    private String viberNumber;
    @Expose
    @SerializedName("DisplayAvatar")
    private boolean displayAvatar;
    @Expose
    @SerializedName("ProfilePictureUrl")
    private String profilePictureUrl;
    @Expose
    @SerializedName("Mode")
    private String mode;
    @Expose
    @SerializedName("Simid")
    private String simid;
    @Expose
    @SerializedName("DeviceID")
    private String deviceID;
    @Expose
    @SerializedName("VersionCode")
    private int versionCode;
    @Expose
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirthDay(String dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public void setDateofBirthMonth(String dateofBirthMonth) {
        this.dateofBirthMonth = dateofBirthMonth;
    }

    public void setDateOfBirthYear(String dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public void setViberNumber(String viberNumber) {
        this.viberNumber = viberNumber;
    }

    public void setDisplayAvatar(boolean displayAvatar) {
        this.displayAvatar = displayAvatar;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSimid(String simid) {
        this.simid = simid;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
