/*
 * Connects a HomeProductAdapterRecent.ViewHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up each required view by id in the source view and stores
 * it in the matching holder field. It then routes clicks on the root container to the holder's
 * onViewClicked. unbind reverses this: it nulls every field it set, removes the click listener,
 * and may run only once per binding.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class HomeProductAdapterRecent$ViewHolder_ViewBinding implements Unbinder {
  private HomeProductAdapterRecent.ViewHolder target;

  private View linRootView;

  @UiThread
  public HomeProductAdapterRecent$ViewHolder_ViewBinding(
      final HomeProductAdapterRecent.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an exception naming the quoted field if the id is
    // missing from the layout or the view has another type, so a layout change shows up as soon as
    // the holder is created.
    target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'imgProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", CustomTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tvProductPrice'", CustomTextView.class);
    target.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'tvProductOldPrice'", CustomTextView.class);
    target.tvOfferPercentage = Utils.findRequiredViewAsType(source, R.id.tv_offerPercentage, "field 'tvOfferPercentage'", CustomTextView.class);
    target.gifMarkNew = Utils.findRequiredViewAsType(source, R.id.gif_mark_new, "field 'gifMarkNew'", ImageView.class);
    target.verified_badge = Utils.findRequiredViewAsType(source, R.id.verified_badge, "field 'verified_badge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_root, "method 'onViewClicked'");
    linRootView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, which limits a rapid double tap to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductAdapterRecent.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductOldPrice = null;
    target.tvOfferPercentage = null;
    target.gifMarkNew = null;
    target.verified_badge = null;

    linRootView.setOnClickListener(null);
    linRootView = null;
  }
}
