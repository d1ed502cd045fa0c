/*
 * Binds a cart row holder to its views: the constructor looks up fourteen views by id in the row's
 * root and assigns them to the holder's fields, and unbind clears those same fields once. The
 * holder is kept in target between the two calls, so unbind only works after the constructor has
 * run and only on its first call.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CartAdapterNew$ProductSummaryHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private CartAdapterNew.ProductSummaryHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * quoted field name goes into that error. A layout without one of these ids therefore fails here
   * rather than later as a null field.
   */
  @UiThread
  public CartAdapterNew$ProductSummaryHolder_ViewBinding(CartAdapterNew.ProductSummaryHolder target,
      View source) {
    this.target = target;

    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", CustomTextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.productShortdescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_descrption, "field 'productShortdescription'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'productQuantity'", TextView.class);
    target.removeItem = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'removeItem'", CustomTextView.class);
    target.tvAddToWishLish = Utils.findRequiredViewAsType(source, R.id.tv_add_to_wishlish, "field 'tvAddToWishLish'", CustomTextView.class);
    target.qunatityUpImageView = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'qunatityUpImageView'", ImageView.class);
    target.qunatityDownImageView = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'qunatityDownImageView'", ImageView.class);
    target.tvStockMsg = Utils.findRequiredViewAsType(source, R.id.tvStockMsg, "field 'tvStockMsg'", CustomTextView.class);
    target.productsAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'productsAttributes'", CustomTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", CustomTextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapterNew.ProductSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call hits the check above and throws
    // instead of running twice.
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.tvDeliveryDate = null;
    target.productImage = null;
    target.productPrice = null;
    target.productName = null;
    target.productShortdescription = null;
    target.productQuantity = null;
    target.removeItem = null;
    target.tvAddToWishLish = null;
    target.qunatityUpImageView = null;
    target.qunatityDownImageView = null;
    target.tvStockMsg = null;
    target.productsAttributes = null;
    target.tvOldPrice = null;
    target.tvOffer = null;
  }
}
