/*
 * Serializable wrapper for a login step that may send an OTP. It bundles an app id, an OS version
 * and a send-OTP flag with nested AgentOtpRequest and Login objects. The nested objects are
 * created eagerly, so callers can fill them without null checks.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class LoginStepOtpModel implements Serializable {
    /**
     * AppId and OsVersion are public, so direct access and the getters and setters reach the same
     * fields.
     */
    public int AppId;
    public int OsVersion;
    /**
     * Boxed Boolean defaulting to false; setIsSendOtp can store null, and unboxing that null would
     * throw.
     */
    private Boolean IsSendOtp = false;
    public com.seltatra.paymentgateway.authenticate.model.AgentOtpRequest AgentOtpRequest = new com.seltatra.paymentgateway.authenticate.model.AgentOtpRequest();
    public com.seltatra.paymentgateway.authenticate.model.Login Login = new com.seltatra.paymentgateway.authenticate.model.Login();

    public Boolean getIsSendOtp() {
        return IsSendOtp;
    }

    public void setIsSendOtp(Boolean isSendOtp) {
        IsSendOtp = isSendOtp;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public int getOsVersion() {
        return OsVersion;
    }

    public void setOsVersion(int osVersion) {
        OsVersion = osVersion;
    }
}
