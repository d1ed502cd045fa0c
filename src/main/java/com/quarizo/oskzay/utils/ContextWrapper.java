package com.quarizo.oskzay.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources resolve in the app's chosen language ("en" or "mm"), whatever the
 * device language is. An empty language leaves the base context as it is.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context, Locale newLocale) {
        if (newLocale == null || newLocale.getLanguage().isEmpty()) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale.setDefault(newLocale);
        configuration.setLocale(newLocale);
        Context localized = context.createConfigurationContext(configuration);
        // The framework shares these Resources per configuration and setLocale may have rewritten them.
        localized.getResources().updateConfiguration(configuration, localized.getResources().getDisplayMetrics());
        return new ContextWrapper(localized);
    }
}
