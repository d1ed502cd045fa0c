package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * The customer's profile, read and saved through customer/info. Username is the login phone
 * number; Gender is "M" or "F"; the date-of-birth parts are null when no date is known.
 */
public class CustomerInfo extends BaseResponse {

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Email")
    private String email;

    @SerializedName("Username")
    private String username;

    @SerializedName("Password")
    private String password;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("DateOfBirthDay")
    private Integer dateOfBirthDay;

    @SerializedName("DateOfBirthMonth")
    private Integer dateOfBirthMonth;

    @SerializedName("DateOfBirthYear")
    private Integer dateOfBirthYear;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("AdditionalPhone")
    private String additionalPhone;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getDateOfBirthDay() {
        return dateOfBirthDay;
    }

    public void setDateOfBirthDay(Integer dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public Integer getDateOfBirthMonth() {
        return dateOfBirthMonth;
    }

    public void setDateOfBirthMonth(Integer dateOfBirthMonth) {
        this.dateOfBirthMonth = dateOfBirthMonth;
    }

    public Integer getDateOfBirthYear() {
        return dateOfBirthYear;
    }

    public void setDateOfBirthYear(Integer dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    public String getPhone() {
        return phone;
    }

    public String getAdditionalPhone() {
        return additionalPhone;
    }

    public void setAdditionalPhone(String additionalPhone) {
        this.additionalPhone = additionalPhone;
    }
}
