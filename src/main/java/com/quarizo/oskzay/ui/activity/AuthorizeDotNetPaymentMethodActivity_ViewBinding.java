/*
 * Binds the payment activity's card-entry views to its fields: the one-argument constructor
 * searches under the window's decor view, the two-argument one resolves each id from the given
 * root, and unbind clears the same fields. Binding must happen after the layout is set, and unbind
 * may run only once per binding.
 */
package com.quarizo.oskzay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class AuthorizeDotNetPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null marks the bindings as already cleared.
   */
  private AuthorizeDotNetPaymentMethodActivity target;

  @UiThread
  public AuthorizeDotNetPaymentMethodActivity_ViewBinding(
      AuthorizeDotNetPaymentMethodActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeDotNetPaymentMethodActivity_ViewBinding(
      AuthorizeDotNetPaymentMethodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.creditCardTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_credit_card, "field 'creditCardTypeSpinner'", Spinner.class);
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'monthSpinner'", Spinner.class);
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'yearSpinner'", Spinner.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_card_holder_name, "field 'nameEditText'", EditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNumberEditText'", EditText.class);
    target.cardCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'cardCodeEditText'", EditText.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'continueBtn'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeDotNetPaymentMethodActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardTypeSpinner = null;
    target.monthSpinner = null;
    target.yearSpinner = null;
    target.nameEditText = null;
    target.cardNumberEditText = null;
    target.cardCodeEditText = null;
    target.continueBtn = null;
  }
}
