/*
 * Attaches the order-confirmation views to ConfirmOrderFragment's fields with ButterKnife. The
 * constructor finds twenty views in the source layout, covering totals, tax and discount rows, the
 * product list, billing, shipping and store address blocks, and a progress bar. unbind nulls the
 * same twenty fields. The binder holds the fragment reference only between these two calls, and a
 * second unbind throws IllegalStateException.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check at the start of unbind relies on this.
   */
  private ConfirmOrderFragment target;

  @UiThread
  public ConfirmOrderFragment_ViewBinding(ConfirmOrderFragment target, View source) {
    // Stored before the lookups so unbind can clear the fields later.
    this.target = target;

    // Each lookup fails at once with an exception naming the field if its id is missing or the
    // view has a different class, so the layout must contain all twenty ids.
    target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subTotalTextView'", CustomTextView.class);
    target.shippingTextView = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'shippingTextView'", CustomTextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTextView'", CustomTextView.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", LinearLayout.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'totalAmountTextView'", CustomTextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTextView'", CustomTextView.class);
    // The confirm button is bound as a CustomTextView, so the view with id btn_continue must be
    // that class or a subclass.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'confirmButton'", CustomTextView.class);
    target.discountTableRow = Utils.findRequiredViewAsType(source, R.id.tr_discount, "field 'discountTableRow'", LinearLayout.class);
    target.checkoutProductList = Utils.findRequiredViewAsType(source, R.id.rclv_chekoutProductList, "field 'checkoutProductList'", RecyclerView.class);
    target.billingAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_billing_address, "field 'billingAddressLinearLayout'", LinearLayout.class);
    target.ll_shipping_address = Utils.findRequiredViewAsType(source, R.id.ll_shipping_address, "field 'll_shipping_address'", LinearLayout.class);
    target.ll_store_address = Utils.findRequiredViewAsType(source, R.id.ll_store_address, "field 'll_store_address'", LinearLayout.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shippingLayout, "field 'shippingLayout'", LinearLayout.class);
    target.storeLayouts = Utils.findRequiredViewAsType(source, R.id.storeLayouts, "field 'storeLayouts'", LinearLayout.class);
    target.taxKey = Utils.findRequiredViewAsType(source, R.id.taxKey, "field 'taxKey'", CustomTextView.class);
    target.tv_addresss = Utils.findRequiredViewAsType(source, R.id.tv_addresss, "field 'tv_addresss'", CustomTextView.class);
    target.tv_citys = Utils.findRequiredViewAsType(source, R.id.tv_citys, "field 'tv_citys'", CustomTextView.class);
    target.tv_countrys = Utils.findRequiredViewAsType(source, R.id.tv_countrys, "field 'tv_countrys'", CustomTextView.class);
    target.label_deliveryAddress = Utils.findRequiredViewAsType(source, R.id.label_deliveryAddress, "field 'label_deliveryAddress'", CustomTextView.class);
    // The progress indicator is looked up by the id progress, which differs from its field name
    // progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderFragment target = this.target;
    // A second call to unbind throws here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty view references, so the fragment holds nothing from the destroyed layout
    // once its view is gone.
    target.subTotalTextView = null;
    target.shippingTextView = null;
    target.taxTextView = null;
    target.taxRow = null;
    target.totalAmountTextView = null;
    target.discountTextView = null;
    target.confirmButton = null;
    target.discountTableRow = null;
    target.checkoutProductList = null;
    target.billingAddressLinearLayout = null;
    target.ll_shipping_address = null;
    target.ll_store_address = null;
    target.shippingLayout = null;
    target.storeLayouts = null;
    target.taxKey = null;
    target.tv_addresss = null;
    target.tv_citys = null;
    target.tv_countrys = null;
    target.label_deliveryAddress = null;
    target.progressBar = null;
  }
}
