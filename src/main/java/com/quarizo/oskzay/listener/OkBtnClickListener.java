package com.quarizo.oskzay.listener;

/**
 * The interface Ok btn click listener.
 */
public interface OkBtnClickListener {
    /**
     * On ok click.
     */
    void onOkClick();
}
