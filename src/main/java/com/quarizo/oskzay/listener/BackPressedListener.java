package com.quarizo.oskzay.listener;

/**
 * The interface Back pressed listener.
 */
public interface BackPressedListener {
    /**
     * On back pressed.
     */
    void onBackPressed();
}
