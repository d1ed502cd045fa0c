/*
 * Wires a CheckoutOrderProductAdapter row holder to its nine views: the constructor finds each by
 * id, casting every one but the image to CustomTextView, and unbind nulls the same fields. Each
 * lookup is required, so a layout missing an id or holding a view of the wrong class fails when
 * the holder is built rather than later during binding.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CheckoutOrderProductAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
  private CheckoutOrderProductAdapter.ProductSummaryHolder target;

  @UiThread
  public CheckoutOrderProductAdapter$ProductSummaryHolder_ViewBinding(
      CheckoutOrderProductAdapter.ProductSummaryHolder target, View source) {
    // The target is kept only so unbind can clear the fields set below.
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'productQuantity'", CustomTextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", CustomTextView.class);
    target.tvStockMsg = Utils.findRequiredViewAsType(source, R.id.tv_stock_msg, "field 'tvStockMsg'", CustomTextView.class);
    target.tvAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'tvAttributes'", CustomTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", CustomTextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutOrderProductAdapter.ProductSummaryHolder target = this.target;
    // A binding can be cleared once; the second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views even while the holder object itself stays
    // reachable.
    target.productImage = null;
    target.productPrice = null;
    target.productName = null;
    target.productQuantity = null;
    target.tvDeliveryDate = null;
    target.tvStockMsg = null;
    target.tvAttributes = null;
    target.tvOldPrice = null;
    target.tvOffer = null;
  }
}
