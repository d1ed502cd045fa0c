package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of login: the username (or e-mail) and password of a registered customer.
 */
public class LoginData {

    @SerializedName("Username")
    private String username;

    @SerializedName("Password")
    private String password;

    public LoginData() {
    }

    public LoginData(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
