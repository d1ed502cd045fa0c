package com.quarizo.oskzay.baseview;

/**
 * A screen that a presenter reports its progress and errors to.
 */
public interface LoadView {

    void showLoading();

    void hideLoading();

    void showError(String message);
}
