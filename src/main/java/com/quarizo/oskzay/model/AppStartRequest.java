/*
 * Request body for app start, with a device type, subscription id and email address, plus a
 * toString for debugging.
 */
package com.quarizo.oskzay.model;

public class AppStartRequest {

    /**
     * These defaults mean an unset request carries device type 10 and empty strings instead of
     * nulls.
     */
    private int DeviceTypeId = 10;
    private String SubscriptionId = "";
    private String EmailAddress = "";

    public int getDeviceTypeId() {
        return DeviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getSubscriptionId() {
        return SubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        SubscriptionId = subscriptionId;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes so empty ones stay visible, for example
        // EmailAddress=''.
        return "AppStartRequest{" +
                "DeviceTypeId=" + DeviceTypeId +
                ", SubscriptionId='" + SubscriptionId + '\'' +
                ", EmailAddress='" + EmailAddress + '\'' +
                '}';
    }
}
