/*
 * Wires a ProductListFragment to the views under a source view. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. It also gives
 * three of those views (rl_sortby, rl_filter and grid_view) debounced click listeners, and each
 * one calls the target's showSortByView with the tapped view. unbind undoes this by nulling the
 * target's fields and detaching those three listeners. It works once per binding, and a second
 * call throws IllegalStateException.
 */
package com.quarizo.oskzay.products.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class ProductListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ProductListFragment target;

  /**
   * Keeps the sort-by view so unbind can still reach it to detach its listener after the target's
   * fields are nulled; the next two fields do the same for the filter and grid views.
   */
  private View view7f0a04cf;

  private View view7f0a04c9;

  private View view7f0a0255;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    target.sortFilterView = Utils.findRequiredView(source, R.id.sub_filter, "field 'sortFilterView'");
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'listProduct'", RecyclerView.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llProductList'", RelativeLayout.class);
    View view;
    // Each clickable view is looked up once into this local, then cast into the target field and
    // also kept in its own field here.
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rl_sortby' and method 'showSortByView'");
    target.rl_sortby = Utils.castView(view, R.id.rl_sortby, "field 'rl_sortby'", RelativeLayout.class);
    view7f0a04cf = view;
    // The listener passes on the clicked view, so the one handler shared by all three views
    // receives the view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSortByView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rl_filter' and method 'showSortByView'");
    target.rl_filter = Utils.castView(view, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    view7f0a04c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSortByView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = Utils.castView(view, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'showSortByView'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    view7f0a0255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSortByView(clicked);
      }
    });
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.noRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'noRecordFound'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortFilterView = null;
    target.listProduct = null;
    target.llProductList = null;
    target.rl_sortby = null;
    target.rl_filter = null;
    target.bottomSheetLayout = null;
    target.shimmerFrameLayout = null;
    target.gridView = null;
    target.gridViewBorder = null;
    target.noRecordFound = null;

    // Listeners are detached through the kept views, because the target fields were already nulled
    // above.
    view7f0a04cf.setOnClickListener(null);
    view7f0a04cf = null;
    view7f0a04c9.setOnClickListener(null);
    view7f0a04c9 = null;
    view7f0a0255.setOnClickListener(null);
    view7f0a0255 = null;
  }
}
