/*
 * Lets a fragment ask its host activity to show another fragment and to set the title text;
 * FilterMainActivity implements it.
 */
package com.quarizo.oskzay.mvp.ui.filteroption;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void nextFragment(Fragment fragment);

    void setTitle(CharSequence title);
}
