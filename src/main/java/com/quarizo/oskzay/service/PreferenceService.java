/*
 * Wraps a key-value preference store behind a lazily created single instance, with public static
 * strings naming the keys that other code reads and writes. Getters delegate to
 * Preference.getString, getInt and getBoolean with fixed defaults ("", -1, false), so a caller
 * cannot tell a missing key from one that holds that default. Setters are overloaded on String,
 * Boolean and int. The typed helpers near the end pair a getter and a setter on the same key, so
 * both sides agree on its name and type. Removal and clearing are guarded on the shared instance
 * existing.
 */
package com.quarizo.oskzay.service;

import android.content.Context;

import com.binjar.prefsdroid.Preference;

public class PreferenceService {
    /**
     * Null until the first getInstance call, then reused by every later call.
     */
    private static PreferenceService preferenceService;
    /**
     * Only this key is final; the other key fields are plain statics, so reassigning one changes
     * the entry that all later lookups through that field reach.
     */
    public static final String FIRST_RUN = "firstRun";
    public static String TOKEN_KEY = "token";
    public static String SLOT_NAME = "SLOT_NAME";


    public static String NST = "nst";
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    /**
     * LOGGED_PREFER_KEY and IS_LOGEDIN hold the same string, so reads and writes through either
     * name hit one stored entry.
     */
    public static String LOGGED_PREFER_KEY = "isLoggedIn";
    public static String IS_LOGEDIN = "isLoggedIn";
    public static String CURRENT_LANGUAGE = "current_language";
    public static String USER_NAME_TXT = "txt_username";
    public static String LOCATIONS_LAT = "LOCATION_LAT";
    public static String LOCATIONS_LONG = "LOCATION_LONG";

    public static String OTP_MESSAGE = "OTP_MESSAGE";
    public static String USER_MSID = "USER_MSID";
    public static String USER_PROFILE = "USER_PROFILE";
    public static String PROFILE_PIC = "PROFILE_PIC";
    public static String PRODUCTS_NAME = "PRODUCTS_NAME";
    public static String RECENT_VIEW_PRODUCTS = "RECENT_VIEW_PRODUCTS";
    public static String RECENT_SEARCH_PRODUCTS = "RECENT_SEARCH_PRODUCTS";
    public static String USER_SEARCH = "USER_SEARCH";
    public static String CURRENT_LANGUAGE_ID = "current_language_id";


    public static String IS_PAYMENT_DONE = "is_payment_done";
    public static String APP_VERSION_CODE_KEY = "VERSION_CODE";
    public static String SHARED_PREF_KEY = "1STOP_KITCHEN_PREF";
    public static String URL_PREFER_KEY = "URL_CHANGE_KEY";
    public static String FB_ACCOUNT = "FB_ACCOUNT";


    public static String SELECTED_MODEl = "SELECTED_MODEl";
    public static String BACK = "BACK";
    public static String REMOVE_BACK = "REMOVE_BACK";


    public static String AUTO_REGISTER_DATA = "AUTO_REGISTER_DATA";
    public static String OPERATOR_MOBILE_NUMBER = "OPERATOR_MOBILE_NUMBER";
    public static String USER_SIM_ID = "USER_SIM_ID";

    public static String USER_SIM_ID1 = "USER_SIM_ID1";
    public static String USER_COUNTRY_CODE = "USER_COUNTRY_CODE";
    public static String USER_MOBILE_NUMBER = "USER_MOBILE_NUMBER";
    public static String USER_DEVICE_ID = "USER_DEVICE_ID";
    public static String SENT_TOKEN_TO_SERVER = "SENT_TOKEN_TO_SERVER_KEY";
    public static String REGISTRATION_COMPLETE = "REGISTRATION_COMPLETE_KEY";
    public static String FCM_TOKEN = "fcm_token";
    public static String VERIFIED_DONE = "VERIFIED_DONE";
    public static String ADDRESS_DONE = "ADDRESS_DONE";


    public static String NAVIGATION_CLASS_NAME = "NAVIGATION_ONCLICK_CLASS_NAME";
    public static String SLIDER_CLICK = "SLIDER_CLICK";
    public static String PICKUP_POINT_NAME = "pickup_point_name";
    public static String PICKUP_POINT_ADDRESS = "Pickup_Point_Address";
    public static String PICKUP_POINT_ADDRESS_ID = "Pickup_Point_Address_Id";


    public static String USER_OK_DATA = "USER_OK_DATA";
    public static String PRODUCT_LIST = "PRODUCT_LIST";
    public static String VENDOR_NUMBER = "VENDOR_NUMBER";
    public static String EMAIL_ACCOUNT = "EMAIL_ACCOUNT";

    public static String DO_USE_NEW_URL = "URL_CHANGE_KEY_BOOLEAN";


    public static String PROCEED_AS_GUEST = "PROCEED_AS_GUEST";
    public static String PREF_HOMEPAGE_PRODUCT = "PREF_HOMEPAGE_PRODUCT";

    public static String REGISTER_DONE = "REGISTER_DONE";

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PreferenceService() {

    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static PreferenceService getInstance() {
        if (preferenceService == null) {
            preferenceService = new PreferenceService();
            return preferenceService;
        }
        return preferenceService;
    }

    /**
     * Passes "" as the default, so a key that was never written reads back as an empty string.
     */
    public String GetPreferenceValue(String key) {
        return Preference.getString(key, "");
    }

    /**
     * Passes -1 as the default, which stays distinct from a stored count of 0.
     */
    public int GetPreferenceIntValue(String key) {
        return Preference.getInt(key, -1);
    }

    /**
     * Passes false as the default, so an absent flag reads as off.
     */
    public Boolean GetPreferenceBooleanValue(String key) {
        return Preference.getBoolean(key, false);
    }

    public void SetPreferenceValue(String key, String value) {
        Preference.putString(key, value);
    }

    public void SetPreferenceValue(String key, Boolean value) {
        Preference.putBoolean(key, value);
    }
    public void SetPreferenceValue(String key, int value) {
        Preference.putInt(key, value);
    }


    /**
     * Reads the literal key "COUNTRY_CODE", which is a different entry from USER_COUNTRY_CODE
     * ("USER_COUNTRY_CODE").
     */
    public String getCountryCode(Context context) {
        return GetPreferenceValue("COUNTRY_CODE");
    }

    /**
     * Coordinates are stored as strings; with no saved location this returns "" rather than a
     * number.
     */
    public String getCurrentLatitude() {
        return GetPreferenceValue(LOCATIONS_LAT);
    }

    public String getCurrentLongitude() {
        return GetPreferenceValue(LOCATIONS_LONG);
    }


    /**
     * Removes every key, including the login, token and language entries, so afterwards all
     * getters fall back to their defaults.
     */
    public void clearAppPreference(Context context) {
        if (preferenceService != null) {
            Preference.clear();
        }
    }


    public static String Validate_Contact_Uploaded = "Validate_Contact_Uploaded";
    public static String CONTACTS_UPLOAD_FUNCTION = "Contacts_Upload_New_new";
    public static String CURRENT_DATE_UPLOAD_CONTACT = "CURRENT_DATE_UPLOAD_CONTACT";
    public static String CONTACTS_SCHEDULE_FUNCTION_WEEK = "Contacts_Date_new";

    public static String internetChecking = "internetchecking";
    public static String taxShow = "taxShow";
    public static String discuntShow = "discuntShow";

    /**
     * Stays false until setInternetChecking has stored true.
     */
    public boolean getInternetChecking() {
        return GetPreferenceBooleanValue(internetChecking);

    }

    public void setInternetChecking(Context context, boolean newFlag) {
        SetPreferenceValue(internetChecking, newFlag);
    }

    /**
     * Removes a single key, leaving all others in place; later reads of it return the getter's
     * default.
     */
    public void removekey(String key) {
        if (preferenceService != null) {
            Preference.remove(key);
        }
    }

    /**
     * Uses the literal key "totalContactSync", which is not one of the constants above, so
     * setTotalContactSync must keep the same spelling.
     */
    public boolean getTotalContactSync() {
        return GetPreferenceBooleanValue("totalContactSync");
    }

    public void setTotalContactSync(Context context, boolean newFlag) {
        SetPreferenceValue("totalContactSync", newFlag);
    }

    public void setTotalPhoneContact(Context context, int newFlag) {
        SetPreferenceValue("totalContact", newFlag);
    }

    public void setTotalPhoneCursorContact(Context context, int newFlag) {
        SetPreferenceValue("totalContactCursor", newFlag);
    }

    /**
     * Returns -1 when nothing was stored, so a value of 0 means a count of zero was actually
     * saved.
     */
    public int getTotalPhoneCursorContact(Context context) {
        return GetPreferenceIntValue("totalContactCursor");
    }


}
