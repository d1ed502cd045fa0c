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
}
