package com.quarizo.oskzay.application;

import android.app.Application;

import com.binjar.prefsdroid.Preference;
import com.quarizo.oskzay.networking.Api;
import com.quarizo.oskzay.networking.RetroClient;

public class MyApplication extends Application {

    /** Set when the customer checks out without logging in. */
    public static boolean PROCEED_AS_GUEST = false;

    private static MyApplication instance;
    private static Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Preference.init(this, getPackageName());
    }

    public static MyApplication getAppContext() {
        return instance;
    }

    /** The shared client of the shop's server (AppConstants.BASE_URL). */
    public static Api getApi() {
        if (api == null) {
            api = RetroClient.getApi();
        }
        return api;
    }
}
