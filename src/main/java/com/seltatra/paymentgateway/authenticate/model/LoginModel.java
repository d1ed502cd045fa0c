/*
 * Serializable carrier for the fields of a login or registration request. These include phone
 * parts, password, SIM and device ids, OS type, OTPs, profile details and an app id. Every field
 * has a plain getter and setter with no validation or conversion. String fields start as "" and
 * the two int fields start as -1, so a value that was never set reads as empty or -1 rather than
 * null.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class LoginModel implements Serializable {
    /**
     * Phone is kept apart from CountryCode and MobileNumber; nothing in this class joins the parts
     * or keeps them consistent.
     */
    private String Phone =  "";
    private String CountryCode =  "";
    private String MobileNumber =  "";
    private String Password="";
    private String SimId="" ;
    private String Msid = "";
    /**
     * -1 marks an OS type that was never set; no valid values are defined in this class.
     */
    private int OsType =-1 ;
    private String IosOtp = "";
    private String ProfilePic="";
    private String DateOfBirth="";
    private String FatherName="";
    private String Name="";
    private String ReRegisterOtp  = "";
    private String AppId ="" ;
    /**
     * Like OsType, -1 means no password type has been set.
     */
    private int  PasswordType=-1 ;

    public String getMobileNumber() {
        return MobileNumber;
    }

    /**
     * Like every setter in this class, this stores the argument as given, with no trimming or
     * checks. Passing null replaces the "" default with null.
     */
    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getSimId() {
        return SimId;
    }

    public void setSimId(String simId) {
        SimId = simId;
    }

    public String getMsid() {
        return Msid;
    }

    public void setMsid(String msid) {
        Msid = msid;
    }

    public int getOsType() {
        return OsType;
    }

    public void setOsType(int osType) {
        OsType = osType;
    }

    public String getIosOtp() {
        return IosOtp;
    }

    public void setIosOtp(String iosOtp) {
        IosOtp = iosOtp;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getReRegisterOtp() {
        return ReRegisterOtp;
    }

    public void setReRegisterOtp(String reRegisterOtp) {
        ReRegisterOtp = reRegisterOtp;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public int getPasswordType() {
        return PasswordType;
    }

    public void setPasswordType(int passwordType) {
        PasswordType = passwordType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }
}
