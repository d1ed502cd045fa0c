/*
 * Binds the views of one ProductAdapterRecent row to its holder's fields and routes taps on the
 * row's card to the holder's onViewClicked. The constructor uses ButterKnife's required lookups,
 * so every listed id must exist in the source view with a compatible type. unbind reverses the
 * constructor: it clears the fields and detaches the card's listener, and it may run only once per
 * binding.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class ProductAdapterRecent$ViewHolder_ViewBinding implements Unbinder {
  private ProductAdapterRecent.ViewHolder target;

  /**
   * Kept only so unbind can find the card again and remove the listener attached in the
   * constructor.
   */
  private View view7f0a00fa;

  @UiThread
  public ProductAdapterRecent$ViewHolder_ViewBinding(ProductAdapterRecent.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.verified_badge = Utils.findRequiredViewAsType(source, R.id.verified_badge, "field 'verified_badge'", RelativeLayout.class);
    target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'imgProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", CustomTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tvProductPrice'", CustomTextView.class);
    target.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'tvProductOldPrice'", CustomTextView.class);
    target.tvOfferPercentage = Utils.findRequiredViewAsType(source, R.id.tv_discount_percentage, "field 'tvOfferPercentage'", TextView.class);
    target.gifMarkNew = Utils.findRequiredViewAsType(source, R.id.gif_mark_new, "field 'gifMarkNew'", ImageView.class);
    target.wishList = Utils.findRequiredViewAsType(source, R.id.button_favorite_category, "field 'wishList'", ToggleButton.class);
    // The message string names the handler for ButterKnife's error if the card view is missing.
    view = Utils.findRequiredView(source, R.id.card_total, "method 'onViewClicked'");
    view7f0a00fa = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been handled, then forwards the tap to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapterRecent.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verified_badge = null;
    target.imgProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductOldPrice = null;
    target.tvOfferPercentage = null;
    target.gifMarkNew = null;
    target.wishList = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the released
    // holder is no longer reachable from the card view.
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
