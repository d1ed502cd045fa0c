/*
 * Binds the shipping-method screen's continue button, a CustomTextView, into a
 * ShippingMethodFragment field and nulls it on unbind. A second unbind throws because the stored
 * target is already cleared.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class ShippingMethodFragment_ViewBinding implements Unbinder {
  private ShippingMethodFragment target;

  @UiThread
  public ShippingMethodFragment_ViewBinding(ShippingMethodFragment target, View source) {
    this.target = target;

    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'continueBtn'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
  }
}
