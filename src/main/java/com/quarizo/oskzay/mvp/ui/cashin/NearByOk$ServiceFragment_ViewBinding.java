/*
 * ButterKnife binding for NearByOk$ServiceFragment. The constructor finds each required view by id
 * and stores it in the fragment's fields; Utils throws IllegalStateException if a view is missing
 * or has the wrong type. It also routes FAB clicks to the fragment's no-argument onViewClicked.
 * unbind clears those fields and the listener, and may be called only once.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quarizo.oskzay.R;

public class NearByOk$ServiceFragment_ViewBinding implements Unbinder {
    private NearByOk$ServiceFragment target;

    /**
     * Kept so unbind can detach the click listener from the FAB.
     */
    private View fabButtonView;

    @UiThread
    public NearByOk$ServiceFragment_ViewBinding(final NearByOk$ServiceFragment target, View source) {
        this.target = target;

        target.relAgentList = Utils.findRequiredViewAsType(source, R.id.rel_agent_list, "field 'relAgentList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fab_btn, "field 'fabBtn' and method 'onViewClicked'");
        target.fabBtn = Utils.castView(view, R.id.fab_btn, "field 'fabBtn'", FloatingActionButton.class);
        fabButtonView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txtNoRecord, "field 'txtNoRecord'", TextView.class);
        target.drawerFilter = Utils.findRequiredViewAsType(source, R.id.drawer_filter, "field 'drawerFilter'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByOk$ServiceFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relAgentList = null;
        target.fabBtn = null;
        target.txtNoRecord = null;
        target.drawerFilter = null;

        fabButtonView.setOnClickListener(null);
        fabButtonView = null;
    }
}
