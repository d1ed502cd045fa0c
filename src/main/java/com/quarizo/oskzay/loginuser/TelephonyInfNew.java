package com.quarizo.oskzay.loginuser;

import android.content.Context;

import com.seltatra.paymentgateway.utils.simUtils.TelephonyInfo;

/**
 * Dual-SIM readiness for DeviceInformation; the platform reads are TelephonyInfo's.
 */
public class TelephonyInfNew {

    private static TelephonyInfNew instance;

    private final TelephonyInfo telephonyInfo;

    private TelephonyInfNew(TelephonyInfo telephonyInfo) {
        this.telephonyInfo = telephonyInfo;
    }

    public static synchronized TelephonyInfNew getInstance(Context context) {
        if (instance == null) {
            instance = new TelephonyInfNew(TelephonyInfo.getInstance(context));
        }
        return instance;
    }

    public boolean isSIM1Ready() {
        return telephonyInfo.isSIM1Ready();
    }

    public boolean isSIM2Ready() {
        return telephonyInfo.isSIM2Ready();
    }
}
