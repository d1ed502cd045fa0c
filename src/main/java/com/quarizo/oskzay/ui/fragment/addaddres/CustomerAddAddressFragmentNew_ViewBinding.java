/*
 * Binds the add-address fragment's layout views into its fields and sends submit-button clicks to
 * the fragment's onViewClicked. The constructor must run on the UI thread once the layout exists,
 * and unbind must be called exactly once afterwards, for example when the fragment's view is
 * destroyed.
 */
package com.quarizo.oskzay.ui.fragment.addaddres;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.materialspinner.MaterialSpinner;

public class CustomerAddAddressFragmentNew_ViewBinding implements Unbinder {
  private CustomerAddAddressFragmentNew target;

  /**
   * Holds the submit button as a plain View so that unbind can detach its click listener after the
   * fragment's field has been cleared.
   */
  private View btnSubmitView;

  @UiThread
  public CustomerAddAddressFragmentNew_ViewBinding(final CustomerAddAddressFragmentNew target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or has the wrong type,
    // so a layout change fails at bind time rather than later.
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", MaterialSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", MaterialSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", MaterialSpinner.class);
    target.linEnterCity = Utils.findRequiredViewAsType(source, R.id.lin_enter_city, "field 'linEnterCity'", LinearLayout.class);
    target.edtAddressOne = Utils.findRequiredViewAsType(source, R.id.edt_address_one, "field 'edtAddressOne'", EditText.class);
    target.edtAddressTwo = Utils.findRequiredViewAsType(source, R.id.edt_address_two, "field 'edtAddressTwo'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both in any error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddAddressFragmentNew target = this.target;
    // Clearing target first means a second unbind call fails here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relRoot = null;
    target.username = null;
    target.spinnerCountry = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.linEnterCity = null;
    target.edtAddressOne = null;
    target.edtAddressTwo = null;
    target.btnSubmit = null;

    // The anonymous listener holds a reference to the fragment, so it is detached to release that
    // reference.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
