package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/register. The date-of-birth parts are boxed so they go out as null when no date
 * was picked.
 */
public class CustomerRegistrationInfo {

    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Email")
    private String email;
    @SerializedName("Username")
    private String username;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("DateOfBirthDay")
    private Integer dateOfBirthDay;
    @SerializedName("DateOfBirthMonth")
    private Integer dateOfBirthMonth;
    @SerializedName("DateOfBirthYear")
    private Integer dateOfBirthYear;
    @SerializedName("Password")
    private String password;
    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirthDay(int dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public void setDateOfBirthMonth(int dateOfBirthMonth) {
        this.dateOfBirthMonth = dateOfBirthMonth;
    }

    public void setDateOfBirthYear(int dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
