package com.quarizo.oskzay.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Objects the app shares once made.
 */
public class AppInitialize {

    private static Gson gson;

    private AppInitialize() {
    }

    /**
     * One Gson for parsing server answers outside Retrofit, lenient like the Retrofit client's.
     */
    public static synchronized Gson getGsonSingleton() {
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        return gson;
    }
}
