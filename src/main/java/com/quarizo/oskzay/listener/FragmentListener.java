package com.quarizo.oskzay.listener;

import androidx.fragment.app.Fragment;

/**
 * The interface Fragment listener.
 */
public interface FragmentListener {
    /**
     * Add fragment with animation.
     *
     * @param fragment        the fragment
     * @param start           the start
     * @param end             the end
     * @param start1          the start 1
     * @param end1            the end 1
     * @param addToBackStack  the add to back stack
     * @param shouldAnimation the should animation
     */
    void addFragmentWithAnimation(Fragment fragment, int start, int end, int start1,
                                  int end1, Boolean addToBackStack, Boolean shouldAnimation);

    /**
     * Disable navigation.
     *
     * @param status the status
     */
    void disableNavigation(boolean status);

}
