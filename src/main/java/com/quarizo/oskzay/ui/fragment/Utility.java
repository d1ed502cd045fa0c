package com.quarizo.oskzay.ui.fragment;

import android.app.Activity;

/**
 * The screen the app is showing, for code that has no context of its own (CustomCB's progress
 * wheel and toasts). The main screen registers itself here.
 */
public class Utility {

    private static Activity activity;

    private Utility() {
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        Utility.activity = activity;
    }
}
