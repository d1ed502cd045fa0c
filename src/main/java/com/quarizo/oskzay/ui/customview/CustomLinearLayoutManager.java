package com.quarizo.oskzay.ui.customview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists whose adapter data is swapped while a layout pass is pending
 * (the subcategory panel, the cart, the product detail strips). A layout that meets an index the
 * new data no longer has is dropped instead of crashing; the next notify lays the list out again.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = CustomLinearLayoutManager.class.getSimpleName();

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "layout skipped: adapter data changed during layout", e);
        }
    }

    /**
     * Predictive animations replay the old positions, which is what trips over swapped data.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
