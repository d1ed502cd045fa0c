/*
 * Wires one filter row's layout into a FilterAdapter.ViewHolder: the constructor looks up the
 * title, sub-item and root views by id and assigns them to the holder's fields, and a debounced
 * click on the root calls the holder's onViewClicked; unbind clears all of it.
 */
package com.quarizo.oskzay.mvp.ui.filteroption.filter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  private View rootView;

  @UiThread
  public FilterAdapter$ViewHolder_ViewBinding(final FilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtFilterTitle = Utils.findRequiredViewAsType(source, R.id.txt_filter_title, "field 'txtFilterTitle'", TextView.class);
    target.txtSubItem = Utils.findRequiredViewAsType(source, R.id.txt_sub_item, "field 'txtSubItem'", TextView.class);
    // The root view is both stored on the holder and kept here, so unbind can later detach its
    // click listener.
    view = Utils.findRequiredView(source, R.id.rel_root, "field 'relRoot' and method 'onViewClicked'");
    target.relRoot = Utils.castView(view, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.txtFilterTitle = null;
    target.txtSubItem = null;
    target.relRoot = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
