/*
 * Request carrying a device type id, an email address and a subscription id; it is built empty and
 * filled through setters.
 */
package com.quarizo.oskzay.model;

public class ThemeRequest {

    /**
     * Primitive int, so it is 0 until set, while the String fields stay null.
     */
    private int DeviceTypeId;
    private String EmailAddress;
    private String SubscriptionId;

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
}
