/*
 * Connects the ten view fields of CustomerOrderAdapter.MyViewHolder to views found by id under a
 * source view, and clears them again in unbind. The constructor fills every field in one pass.
 * Each lookup needs the view to exist and to have the named type, or ButterKnife's Utils throws an
 * error that quotes the field string. unbind works once: it drops the target before clearing the
 * fields, so a second call throws.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CustomerOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being set; it turns null once unbind has run, and that null marks the
   * binding as cleared.
   */
  private CustomerOrderAdapter.MyViewHolder target;

  @UiThread
  public CustomerOrderAdapter$MyViewHolder_ViewBinding(CustomerOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Finds the id in the source view tree and casts it to the given class; the quoted text names
    // the field in the error if the view is missing.
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.tv_moretext = Utils.findRequiredViewAsType(source, R.id.tv_moretext, "field 'tv_moretext'", CustomTextView.class);
    target.tv_product_acturl_price = Utils.findRequiredViewAsType(source, R.id.tv_product_acturl_price, "field 'tv_product_acturl_price'", CustomTextView.class);
    target.order_processing = Utils.findRequiredViewAsType(source, R.id.order_processing, "field 'order_processing'", CustomTextView.class);
    target.product_Name = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'product_Name'", CustomTextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", CustomTextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", CustomTextView.class);
    target.tv_cutomer_order_number = Utils.findRequiredViewAsType(source, R.id.tv_cutomer_order_number, "field 'tv_cutomer_order_number'", CustomTextView.class);
    // The slider is bound here like the plain views, so a row_order layout without R.id.slider
    // fails when the holder is built.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.row = null;
    target.productImage = null;
    target.tv_moretext = null;
    target.tv_product_acturl_price = null;
    target.order_processing = null;
    target.product_Name = null;
    target.tv_quantity = null;
    target.tv_totalPrice = null;
    target.tv_cutomer_order_number = null;
    target.sliderLayout = null;
  }
}
