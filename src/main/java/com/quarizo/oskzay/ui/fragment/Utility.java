package com.quarizo.oskzay.ui.fragment;

import android.app.Activity;

import com.quarizo.oskzay.ui.activity.BaseActivity;
import com.quarizo.oskzay.ui.activity.MainActivity;

/**
 * The screen the app is showing, for code that has no context of its own (CustomCB's progress
 * wheel and toasts). The main screen registers itself here.
 */
public class Utility {

    private static Activity activity;

    /**
     * The number of items in the cart as the server last reported it; the toolbar badge shows it
     * whenever the menu is built.
     */
    public static int cartCounter = 0;

    private Utility() {
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        Utility.activity = activity;
    }

    public static void setCartCounter(int count) {
        cartCounter = count;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).updateHotCount(count);
        }
    }

    public static void closeLeftDrawer() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).closeDrawer();
        }
    }

    /** Bounces the cart badge, e.g. after a product went into the cart. */
    public static void doAnimate() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).animate();
        }
    }
}
