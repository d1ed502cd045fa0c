/*
 * Binds the sixteen views of a cart row holder. The constructor looks up each view by id in the
 * row view and assigns it to the matching holder field, and fails if a view is missing or has the
 * wrong type. unbind clears every field so the holder no longer points at the views. Construction
 * comes first, and unbind can run only once.
 */
package com.quarizo.oskzay.ui.adapter.enquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class ChildItemAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChildItemAdapter.ChildViewHolder target;

  /**
   * Each lookup throws, with the quoted field name in its message, when the id is not in source or
   * the view is not of the given class. The row layout must therefore contain all these ids.
   */
  @UiThread
  public ChildItemAdapter$ChildViewHolder_ViewBinding(ChildItemAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", CustomTextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.productShortdescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_descrption, "field 'productShortdescription'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'productQuantity'", TextView.class);
    target.removeItem = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'removeItem'", CustomTextView.class);
    target.bottom_buttons = Utils.findRequiredViewAsType(source, R.id.bottom_buttons, "field 'bottom_buttons'", LinearLayout.class);
    target.tvAddToWishLish = Utils.findRequiredViewAsType(source, R.id.tv_add_to_wishlish, "field 'tvAddToWishLish'", CustomTextView.class);
    // line1 is kept as a plain View, so no type check is done on it.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.qunatityUpImageView = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'qunatityUpImageView'", ImageView.class);
    target.qunatityDownImageView = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'qunatityDownImageView'", ImageView.class);
    target.tvStockMsg = Utils.findRequiredViewAsType(source, R.id.tvStockMsg, "field 'tvStockMsg'", CustomTextView.class);
    target.productsAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'productsAttributes'", CustomTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", CustomTextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", CustomTextView.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a repeated call throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildItemAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryDate = null;
    target.productImage = null;
    target.productPrice = null;
    target.productName = null;
    target.productShortdescription = null;
    target.productQuantity = null;
    target.removeItem = null;
    target.bottom_buttons = null;
    target.tvAddToWishLish = null;
    target.line1 = null;
    target.qunatityUpImageView = null;
    target.qunatityDownImageView = null;
    target.tvStockMsg = null;
    target.productsAttributes = null;
    target.tvOldPrice = null;
    target.tvOffer = null;
  }
}
