package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login, also posted on the EventBus; a null Token means the login failed.
 */
public class LoginResponse {

    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }
}
