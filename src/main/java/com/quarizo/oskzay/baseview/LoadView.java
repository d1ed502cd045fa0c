package com.quarizo.oskzay.baseview;

import android.content.Context;

/**
 * A screen that a presenter reports its progress and errors to.
 */
public interface LoadView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    /** The context the presenter builds its requests and messages with. */
    Context getActivityContext();
}
