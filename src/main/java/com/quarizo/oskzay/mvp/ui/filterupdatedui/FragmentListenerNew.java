/*
 * Callbacks a fragment uses to set the host's title and push another fragment.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui;

import androidx.fragment.app.Fragment;

public interface FragmentListenerNew {

    void setTitle(CharSequence title);

    void nextFragment(Fragment fragment, boolean addToBackStack, Integer... anim);

}
