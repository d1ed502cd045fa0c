/*
 * ButterKnife view binding for AddSubMenuFragment: it looks up the container, list and toolbar by
 * id under a root view and writes them into the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.quarizo.oskzay.ui.fragment.submenu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class AddSubMenuFragment_ViewBinding implements Unbinder {
    private AddSubMenuFragment target;

    @UiThread
    public AddSubMenuFragment_ViewBinding(AddSubMenuFragment target) {
        // Uses the window's decor view as the search root, so the layout must be set with
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSubMenuFragment_ViewBinding(AddSubMenuFragment target, View source) {
        this.target = target;

        target.containerNew = Utils.findRequiredViewAsType(source, R.id.container_new, "field 'containerNew'", FrameLayout.class);
        target.rvSelectdList = Utils.findRequiredViewAsType(source, R.id.rv_selectd_list, "field 'rvSelectdList'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSubMenuFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerNew = null;
        target.rvSelectdList = null;
        target.toolBar = null;
    }
}
