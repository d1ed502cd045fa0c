/*
 * Declares two no-argument callbacks, otpReceived and otpNotWorkingLowEndDevices, for
 * implementers.
 */
package com.quarizo.oskzay.listener;

public interface OtpListener {
    void otpReceived();

    void otpNotWorkingLowEndDevices();
}
