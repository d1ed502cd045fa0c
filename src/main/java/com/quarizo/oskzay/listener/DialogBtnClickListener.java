package com.quarizo.oskzay.listener;

import android.app.Dialog;

/**
 * The interface Dialog btn click listener.
 */
public interface DialogBtnClickListener {
    /**
     * Yes btn click.
     *
     * @param dialog the dialog
     */
    void yesBtnClick(Dialog dialog);

    /**
     * Cancel btn click.
     */
    void cancelBtnClick();


}
