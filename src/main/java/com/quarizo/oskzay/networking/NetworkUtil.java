package com.quarizo.oskzay.networking;

import android.provider.Settings;

import com.quarizo.oskzay.application.MyApplication;

/**
 * The values RetroClient sends with every request. Headers may not be null, so each getter
 * gives "" until its value is known.
 */
public class NetworkUtil {

    private static String token = "";
    private static String nst = "";
    private static String deviceId;

    private NetworkUtil() {
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        NetworkUtil.token = token == null ? "" : token;
    }

    public static String getNst() {
        return nst;
    }

    public static void setNst(String nst) {
        NetworkUtil.nst = nst == null ? "" : nst;
    }

    public static String getDeviceId() {
        if (deviceId == null) {
            String id = Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = id == null ? "" : id;
        }
        return deviceId;
    }
}
