/*
 * Adds the category id that FilterMainActivityPresenter sends with its filter request to LoadView.
 */
package com.quarizo.oskzay.mvp.ui.filteroption;

import com.quarizo.oskzay.baseview.LoadView;

public interface FilterMainActivityListener extends LoadView {
    int getCategoryId();
}
