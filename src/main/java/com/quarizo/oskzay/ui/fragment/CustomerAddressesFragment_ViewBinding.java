/*
 * Binds the add button, the address list and the no-records text of CustomerAddressesFragment to
 * views found by id under a root view, and nulls them again on unbind. unbind can succeed only
 * once after construction.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CustomerAddressesFragment_ViewBinding implements Unbinder {
  private CustomerAddressesFragment target;

  @UiThread
  public CustomerAddressesFragment_ViewBinding(CustomerAddressesFragment target, View source) {
    this.target = target;

    // Throws at bind time if any of these three ids is missing or has another view class.
    target.addAddressButton = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addAddressButton'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_address, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressesFragment target = this.target;
    // Repeated unbind throws here, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAddressButton = null;
    target.mRecyclerView = null;
    target.txtNoRecord = null;
  }
}
