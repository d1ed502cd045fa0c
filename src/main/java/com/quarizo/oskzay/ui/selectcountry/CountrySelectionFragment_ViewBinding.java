/*
 * Butter Knife binding for the country picker: the constructor looks up five views by id in the
 * inflated layout and writes them into the fragment's fields, and unbind sets those fields back to
 * null and can run only once.
 */
package com.quarizo.oskzay.ui.selectcountry;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CountrySelectionFragment_ViewBinding implements Unbinder {
  private CountrySelectionFragment target;

  @UiThread
  public CountrySelectionFragment_ViewBinding(CountrySelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type, so a layout change is caught at bind time.
    target.toolCommon = Utils.findRequiredViewAsType(source, R.id.tool_common, "field 'toolCommon'", Toolbar.class);
    target.edtSearchCountry = Utils.findRequiredViewAsType(source, R.id.edt_search_country, "field 'edtSearchCountry'", EditText.class);
    target.relCountryList = Utils.findRequiredViewAsType(source, R.id.rel_country_list, "field 'relCountryList'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectionFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCommon = null;
    target.edtSearchCountry = null;
    target.relCountryList = null;
    target.txtTitle = null;
    target.txtNoRecord = null;
  }
}
