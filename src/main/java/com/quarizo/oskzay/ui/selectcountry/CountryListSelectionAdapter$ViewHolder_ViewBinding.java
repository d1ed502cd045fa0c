/*
 * Connects a country row's holder to its image, name text and clickable row. Row clicks are routed
 * to the holder's onViewClicked through a debouncing listener. unbind clears the fields, detaches
 * that listener and throws if called twice.
 */
package com.quarizo.oskzay.ui.selectcountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class CountryListSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryListSelectionAdapter.ViewHolder target;

  /**
   * The row is kept here as well because unbind removes its click listener after the holder's
   * field has been nulled.
   */
  private View linCountySelectView;

  @UiThread
  public CountryListSelectionAdapter$ViewHolder_ViewBinding(
      final CountryListSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgCounty = Utils.findRequiredViewAsType(source, R.id.img_county, "field 'imgCounty'", ImageView.class);
    target.txtCountyName = Utils.findRequiredViewAsType(source, R.id.txt_county_name, "field 'txtCountyName'", TextView.class);
    // findRequiredView throws when the id is missing, and castView then checks that the row is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_county_select, "field 'linCountySelect' and method 'onViewClicked'");
    target.linCountySelect = Utils.castView(view, R.id.lin_county_select, "field 'linCountySelect'", LinearLayout.class);
    linCountySelectView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListSelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCounty = null;
    target.txtCountyName = null;
    target.linCountySelect = null;

    // Detaching the listener drops its reference to the holder along with the row view.
    linCountySelectView.setOnClickListener(null);
    linCountySelectView = null;
  }
}
