package com.quarizo.oskzay.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the stand-alone screens opened over MainActivity (the full-screen gallery): the shared
 * BaseActivity behaviour plus layout-manager helpers for their thumbnail strips.
 */
public class MotherActivity extends BaseActivity {

    /**
     * A new instance on every call, since a layout manager can serve only one RecyclerView.
     */
    public RecyclerView.LayoutManager getLinearLayoutManagerHorizontal() {
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }
}
