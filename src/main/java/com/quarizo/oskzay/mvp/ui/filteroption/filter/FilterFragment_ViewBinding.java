/*
 * Binds FilterFragment's layout views by id onto the fragment's fields and routes clicks on the
 * Reset and Apply buttons to its single onViewClicked(View) handler, which tells them apart by the
 * clicked view's id. A required view that is missing or of the wrong type makes the constructor
 * throw. unbind nulls the fields, detaches both click listeners and can run only once.
 */
package com.quarizo.oskzay.mvp.ui.filteroption.filter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.oskzay.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * The two button views are kept so unbind can remove their listeners.
   */
  private View addToCartClickView;

  private View buyNowClickView;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run against the inflated fragment root passed as source; the quoted field names
    // appear only in exception messages.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.linCateFilter = Utils.findRequiredViewAsType(source, R.id.lin_cate_filter, "field 'linCateFilter'", LinearLayout.class);
    target.txtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'txtMinPrice'", TextView.class);
    target.txtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'txtMaxPrice'", TextView.class);
    target.linSeekBar = Utils.findRequiredViewAsType(source, R.id.lin_seek_bar, "field 'linSeekBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addtoCart, "field 'btnAddtoCart' and method 'onViewClicked'");
    target.btnAddtoCart = Utils.castView(view, R.id.btn_addtoCart, "field 'btnAddtoCart'", Button.class);
    addToCartClickView = view;
    // The debouncing listener ignores further clicks until its re-enable task runs on the main
    // thread, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    buyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLin = Utils.findRequiredView(source, R.id.view_lin, "field 'viewLin'");
    target.addtoCartLayout = Utils.findRequiredViewAsType(source, R.id.addtoCartLayout, "field 'addtoCartLayout'", LinearLayout.class);
    target.fixedLayout = Utils.findRequiredViewAsType(source, R.id.fixedLayout, "field 'fixedLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second call fails because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rangeSeekBar = null;
    target.rvCategories = null;
    target.linCateFilter = null;
    target.txtMinPrice = null;
    target.txtMaxPrice = null;
    target.linSeekBar = null;
    target.btnAddtoCart = null;
    target.btnBuyNow = null;
    target.viewLin = null;
    target.addtoCartLayout = null;
    target.fixedLayout = null;

    // Removing the listeners drops the button views' references back to the fragment.
    addToCartClickView.setOnClickListener(null);
    addToCartClickView = null;
    buyNowClickView.setOnClickListener(null);
    buyNowClickView = null;
  }
}
