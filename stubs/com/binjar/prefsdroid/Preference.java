// Stand-in for the prefsdroid library's Preference (not served by any registry): the static calls
// service/PreferenceService makes, over one SharedPreferences file that the app opens at start.
package com.binjar.prefsdroid;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preference {

    private static SharedPreferences preferences;

    private Preference() {
    }

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void clear() {
        preferences.edit().clear().apply();
    }
}
