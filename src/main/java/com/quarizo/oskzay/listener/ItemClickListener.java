package com.quarizo.oskzay.listener;

import android.view.View;

/**
 * The interface Item click listener.
 *
 */
public interface ItemClickListener {
    /**
     * On click.
     *  @param view     the view
     * @param position the position
     */
    void onClick(View view, int position);
}
