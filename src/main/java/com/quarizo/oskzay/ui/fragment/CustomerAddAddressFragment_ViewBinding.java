/*
 * Binds the views of a customer address form into fields of CustomerAddAddressFragment with Butter
 * Knife, and releases them again. The constructor finds each view by resource id under the given
 * root and stores it in the matching fragment field. unbind nulls those same fields and drops the
 * fragment reference, so it must follow construction and can succeed only once.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class CustomerAddAddressFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private CustomerAddAddressFragment target;

  @UiThread
  public CustomerAddAddressFragment_ViewBinding(CustomerAddAddressFragment target, View source) {
    this.target = target;

    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'lastNameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'cityEditText'", EditText.class);
    target.address1EditText = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'address1EditText'", EditText.class);
    target.address2EditText = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'address2EditText'", EditText.class);
    target.zipOrPostalCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'zipOrPostalCodeEditText'", EditText.class);
    target.faxNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_fax_number, "field 'faxNumberEditText'", EditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'phoneNumberEditText'", EditText.class);
    target.companyEditText = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'companyEditText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'submitButton'", Button.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'countrySpinner'", AppCompatSpinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateSpinner'", AppCompatSpinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared while the fragment's views are still reachable
    // for nulling.
    CustomerAddAddressFragment target = this.target;
    // A second unbind call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the fragment holds no views once its
    // hierarchy is gone; a new bound field needs a line here too.
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.cityEditText = null;
    target.address1EditText = null;
    target.address2EditText = null;
    target.zipOrPostalCodeEditText = null;
    target.faxNumberEditText = null;
    target.phoneNumberEditText = null;
    target.companyEditText = null;
    target.submitButton = null;
    target.countrySpinner = null;
    target.stateSpinner = null;
    target.citySpinner = null;
  }
}
