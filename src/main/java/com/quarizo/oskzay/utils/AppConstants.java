package com.quarizo.oskzay.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the app's servers are. The setting "oskzay.server" (a system property) gives the shop
 * server's root URL, ending in "/"; every base below hangs off it.
 */
public class AppConstants {

    public static final String SERVER = System.getProperty("oskzay.server", "http://localhost:8080/");

    public static final String BASE_URL = SERVER + "api/";
    public static final String OK_DOLLAR_PROFILE = SERVER + "wallet/";
    public static final String CONTACT_SYN = SERVER + "contacts/";
    public static final String NEAR_BY_SERVICE = SERVER + "agents/";
    public static final String DIRECTIONS_URL = SERVER + "directions/";

    /** The claim and the HS512 key of the NST request token. */
    public static final String NST_KEY = System.getProperty("oskzay.nst.key", "oskzay");
    public static final String NST_SECRET = System.getProperty("oskzay.nst.secret", "oskzay-nst-secret");

    public static final String LATEST_APK_NAME = "oskzay-latest.apk";
    public static final String APK_URL = SERVER + "apk/" + LATEST_APK_NAME;
    public static final File APkFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "oskzay");

    /** The last cart response (set by CartFragment). */
    public static final CartMgmt mCartMgmt = new CartMgmt();
}
