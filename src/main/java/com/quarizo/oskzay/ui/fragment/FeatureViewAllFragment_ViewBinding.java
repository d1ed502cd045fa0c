/*
 * Binds the views of the feature view-all layout into FeatureViewAllFragment. Clicks from the
 * sort, filter and grid_view views go to the fragment's showSortByView, which receives the clicked
 * view and so must tell them apart itself. Views are looked up in source at construction, which
 * fails at once if an id is missing or has the wrong type. The three click-bound views are kept
 * here so unbind can detach their listeners after clearing the fragment fields.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.oskzay.R;

public class FeatureViewAllFragment_ViewBinding implements Unbinder {
  private FeatureViewAllFragment target;

  /**
   * These three fields keep the click-bound views only so unbind can remove their listeners.
   */
  private View rlSortByView;

  private View rlFilterView;

  private View gridViewImageView;

  @UiThread
  public FeatureViewAllFragment_ViewBinding(FeatureViewAllFragment target, View source) {
    this.target = target;

    View view;
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.rvViewAll = Utils.findRequiredViewAsType(source, R.id.rv_view_all, "field 'rvViewAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rl_sortby' and method 'showSortByView'");
    target.rl_sortby = Utils.castView(view, R.id.rl_sortby, "field 'rl_sortby'", RelativeLayout.class);
    rlSortByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortByView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rl_filter' and method 'showSortByView'");
    target.rl_filter = Utils.castView(view, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortByView(p0);
      }
    });
    target.txt_norecord = Utils.findRequiredViewAsType(source, R.id.txt_norecord, "field 'txt_norecord'", TextView.class);
    // grid_view goes to the same showSortByView handler as sort and filter, not to a separate
    // method.
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'showSortByView'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    gridViewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortByView(p0);
      }
    });
    // gridViewBorder is fetched as a plain View with no cast, so any view type under that id is
    // accepted.
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
  }

  /**
   * Nulls target first so a second unbind throws IllegalStateException. Listener removal comes
   * last because each anonymous listener still holds the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeatureViewAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheetLayout = null;
    target.rel = null;
    target.rvViewAll = null;
    target.rl_sortby = null;
    target.rl_filter = null;
    target.txt_norecord = null;
    target.gridView = null;
    target.gridViewBorder = null;

    rlSortByView.setOnClickListener(null);
    rlSortByView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    gridViewImageView.setOnClickListener(null);
    gridViewImageView = null;
  }
}
