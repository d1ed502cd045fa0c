/*
 * Binds the four views of one payment-type row to the holder's fields by id and clears them again
 * in unbind. Utils.findRequiredViewAsType is given a field description for its error text, used
 * when a view is missing or has another type.
 */
package com.quarizo.oskzay.ui.fragment.paymenttypes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class PaymentTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the bindings as cleared.
   */
  private PaymentTypesAdapter.ViewHolder target;

  @UiThread
  public PaymentTypesAdapter$ViewHolder_ViewBinding(PaymentTypesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.subName = Utils.findRequiredViewAsType(source, R.id.txt_types, "field 'subName'", CustomTextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioBtn'", RadioButton.class);
    target.linPaymentMethod = Utils.findRequiredViewAsType(source, R.id.lin_payment_method, "field 'linPaymentMethod'", LinearLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypesAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subName = null;
    target.radioBtn = null;
    target.linPaymentMethod = null;
    target.relRoot = null;
  }
}
