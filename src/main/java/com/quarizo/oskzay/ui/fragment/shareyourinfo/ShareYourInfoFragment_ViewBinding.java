/*
 * Binds ten views of the share-your-info layout to the fragment's fields and wires three of them
 * (the manual-size link, the brand row and the search button) to the fragment's onViewClicked.
 * Those three views are also kept here so unbind can remove their listeners. unbind nulls every
 * field and listener and, like the row binding, may run only once.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class ShareYourInfoFragment_ViewBinding implements Unbinder {
  private ShareYourInfoFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View enterManuallySizeView;

  private View relFavBrandSelectView;

  private View btnSearchView;

  @UiThread
  public ShareYourInfoFragment_ViewBinding(final ShareYourInfoFragment target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.txtOr = Utils.findRequiredViewAsType(source, R.id.txt_or, "field 'txtOr'", TextView.class);
    View view;
    // The view is needed both as a typed field and as a plain View that takes the listener, so it
    // is found first and cast second; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.txt_enter_manually_size, "field 'txtEnterManuallySize' and method 'onViewClicked'");
    target.txtEnterManuallySize = Utils.castView(view, R.id.txt_enter_manually_size, "field 'txtEnterManuallySize'", TextView.class);
    enterManuallySizeView = view;
    // The clicked view is passed on, and onViewClicked chooses the action from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtSelete = Utils.findRequiredViewAsType(source, R.id.txt_selete, "field 'txtSelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_fav_brand_select, "field 'relFavBrandSelect' and method 'onViewClicked'");
    target.relFavBrandSelect = Utils.castView(view, R.id.rel_fav_brand_select, "field 'relFavBrandSelect'", RelativeLayout.class);
    relFavBrandSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linSelectedSizes = Utils.findRequiredViewAsType(source, R.id.lin_selected_sizes, "field 'linSelectedSizes'", LinearLayout.class);
    target.rvSizes = Utils.findRequiredViewAsType(source, R.id.rv_sizes, "field 'rvSizes'", RecyclerView.class);
    target.txtEnterSize = Utils.findRequiredViewAsType(source, R.id.txt_enter_size, "field 'txtEnterSize'", TextView.class);
    target.rvManuallySizes = Utils.findRequiredViewAsType(source, R.id.rv_manually_sizes, "field 'rvManuallySizes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareYourInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtOr = null;
    target.txtEnterManuallySize = null;
    target.txtSelete = null;
    target.relFavBrandSelect = null;
    target.linSelectedSizes = null;
    target.rvSizes = null;
    target.txtEnterSize = null;
    target.rvManuallySizes = null;
    target.btnSearch = null;

    // Each listener captures target, so removing them drops the views' hold on the fragment after
    // the fields are cleared.
    enterManuallySizeView.setOnClickListener(null);
    enterManuallySizeView = null;
    relFavBrandSelectView.setOnClickListener(null);
    relFavBrandSelectView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
