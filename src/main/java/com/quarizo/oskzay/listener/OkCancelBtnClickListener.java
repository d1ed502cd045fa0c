/*
 * Declares two no-argument callbacks, one for an OK choice and one for a No choice.
 */
package com.quarizo.oskzay.listener;

public interface OkCancelBtnClickListener {
    void onOkClick();

    void onNoClick();
}
