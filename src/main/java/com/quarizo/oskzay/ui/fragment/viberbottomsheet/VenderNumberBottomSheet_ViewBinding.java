/*
 * Connects the sheet's three option rows to its fields and its click handler. Each row is found in
 * the inflated view, cast to LinearLayout, stored in the sheet and given a debouncing listener
 * that forwards to onViewClicked. unbind reverses these steps, and calling it a second time
 * throws.
 */
package com.quarizo.oskzay.ui.fragment.viberbottomsheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class VenderNumberBottomSheet_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and also serves as the flag that binding is
     * still active.
     */
    private VenderNumberBottomSheet target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View viberView;
    private View whatsappView;
    private View callView;

    @UiThread
    public VenderNumberBottomSheet_ViewBinding(final VenderNumberBottomSheet target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, putting this description in the message.
        view = Utils.findRequiredView(source, R.id.lin_viber, "field 'linViber' and method 'onViewClicked'");
        target.linViber = Utils.castView(view, R.id.lin_viber, "field 'linViber'", LinearLayout.class);
        viberView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_whatsapp, "field 'linWhatsapp' and method 'onViewClicked'");
        target.linWhatsapp = Utils.castView(view, R.id.lin_whatsapp, "field 'linWhatsapp'", LinearLayout.class);
        whatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_call, "field 'linCall' and method 'onViewClicked'");
        target.linCall = Utils.castView(view, R.id.lin_call, "field 'linCall'", LinearLayout.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VenderNumberBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the teardown makes any later unbind fail the null
        // check above.
        this.target = null;

        target.linViber = null;
        target.linWhatsapp = null;
        target.linCall = null;

        // Removing each listener ends the hold the anonymous listeners have on the sheet through
        // target.
        viberView.setOnClickListener(null);
        viberView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
