/*
 * Connects the two text views and the divider view of CustomerOrderStatusAdapter.OrderNotesHolder
 * to views found by id, and clears them in unbind. Every lookup is required, and unbind may run
 * only once.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CustomerOrderStatusAdapter$OrderNotesHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is what the guard below checks.
   */
  private CustomerOrderStatusAdapter.OrderNotesHolder target;

  @UiThread
  public CustomerOrderStatusAdapter$OrderNotesHolder_ViewBinding(
      CustomerOrderStatusAdapter.OrderNotesHolder target, View source) {
    this.target = target;

    target.order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'order_status'", CustomTextView.class);
    target.order_status_date = Utils.findRequiredViewAsType(source, R.id.tv_order_status_date, "field 'order_status_date'", CustomTextView.class);
    // lastView is looked up as a plain View with no type check, unlike the two text fields.
    target.lastView = Utils.findRequiredView(source, R.id.lastview, "field 'lastView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderStatusAdapter.OrderNotesHolder target = this.target;
    // A second unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_status = null;
    target.order_status_date = null;
    target.lastView = null;
  }
}
