package com.quarizo.oskzay.loginuser.modelnew.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * Error body of the login calls (an answer other than 2xx), e.g. a refused OTP request.
 */
public class CommonError extends BaseResponse {

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
