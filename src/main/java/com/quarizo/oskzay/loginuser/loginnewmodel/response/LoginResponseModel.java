package com.quarizo.oskzay.loginuser.loginnewmodel.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

import java.io.Serializable;

/**
 * Reply of customer/registerorlogin. StatusCode 200 with Data carries the session token; 400 means
 * the number has no account yet.
 */
public class LoginResponseModel extends BaseResponse {

    @Expose
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        @Expose
        @SerializedName("Token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
