/*
 * Connects an order-details row holder to the views in its inflated row, and later disconnects
 * them. The constructor is reached through ButterKnife.bind in the holder's constructor. It looks
 * up each view by resource id, casts it to the field's type and stores it on the holder. unbind
 * sets every one of those fields to null and drops the holder reference, so the views can be
 * released. The two steps must run in that order, and each binding object can be unbound only
 * once.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class OrderDetailsProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private OrderDetailsProductAdapter.MyViewHolder target;

  @UiThread
  public OrderDetailsProductAdapter$MyViewHolder_ViewBinding(OrderDetailsProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, and the quoted
    // field name appears in that error. A field added to the holder needs a matching line here and
    // in unbind.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", CustomTextView.class);
    target.Tv_attributeInfo = Utils.findRequiredViewAsType(source, R.id.Tv_attributeInfo, "field 'Tv_attributeInfo'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.tv_product_acturl_price = Utils.findRequiredViewAsType(source, R.id.tv_product_acturl_price, "field 'tv_product_acturl_price'", CustomTextView.class);
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", CustomTextView.class);
    target.tv_rating_number = Utils.findRequiredViewAsType(source, R.id.tv_rating_number, "field 'tv_rating_number'", CustomTextView.class);
    target.tv_rating_reviews = Utils.findRequiredViewAsType(source, R.id.tv_rating_reviews, "field 'tv_rating_reviews'", CustomTextView.class);
    // The field name differs from its id: row_quantity is filled from lin_qu.
    target.row_quantity = Utils.findRequiredViewAsType(source, R.id.lin_qu, "field 'row_quantity'", LinearLayout.class);
    target.lin_write_review = Utils.findRequiredViewAsType(source, R.id.lin_write_review, "field 'lin_write_review'", LinearLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", AppCompatRatingBar.class);
    // view_hide is declared as a plain View, so no type cast is needed.
    target.view_hide = Utils.findRequiredView(source, R.id.view_hide, "field 'view_hide'");
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", CustomTextView.class);
    target.llColorAttrib = Utils.findRequiredViewAsType(source, R.id.llColorAttrib, "field 'llColorAttrib'", LinearLayout.class);
    target.iv_color_view = Utils.findRequiredViewAsType(source, R.id.iv_color_view, "field 'iv_color_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsProductAdapter.MyViewHolder target = this.target;
    // A second call fails here instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.offer = null;
    target.Tv_attributeInfo = null;
    target.productName = null;
    target.tv_product_acturl_price = null;
    target.tv_actual_price = null;
    target.tv_rating_number = null;
    target.tv_rating_reviews = null;
    target.row_quantity = null;
    target.lin_write_review = null;
    target.rating = null;
    target.view_hide = null;
    target.tv_quantity = null;
    target.llColorAttrib = null;
    target.iv_color_view = null;
  }
}
