/*
 * Wires a CategoryListAdapter row holder to the views of its row: the constructor finds the three
 * views by id and stores them on the holder, and unbind clears them again. Each lookup is
 * required, so a row layout lacking any of these ids fails when the holder is built.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class CategoryListAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ProductSummaryHolder target;

  @UiThread
  public CategoryListAdapter$ProductSummaryHolder_ViewBinding(
      CategoryListAdapter.ProductSummaryHolder target, View source) {
    this.target = target;

    target.linLine = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linLine'", LinearLayout.class);
    target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.ProductSummaryHolder target = this.target;
    // A binding can be cleared once; target is nulled just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLine = null;
    target.subName = null;
    target.divider = null;
  }
}
