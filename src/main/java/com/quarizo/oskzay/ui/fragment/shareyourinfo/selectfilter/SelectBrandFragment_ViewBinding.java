/*
 * Wires the six view fields of a SelectBrandFragment to views in its layout and sends debounced
 * taps on the search-close icon to onViewClicked. SelectBrandFragment calls unbind from
 * onDestroyView; it nulls every field and detaches the listener, so the fragment holds no view
 * references after its view is gone.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class SelectBrandFragment_ViewBinding implements Unbinder {
  private SelectBrandFragment target;

  /**
   * Keeps the close icon so unbind can remove its click listener.
   */
  private View view7f0a02b7;

  @UiThread
  public SelectBrandFragment_ViewBinding(final SelectBrandFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout has no view with that id
    // or the view is of another type.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.rvBrandes = Utils.findRequiredViewAsType(source, R.id.rv_brandes, "field 'rvBrandes'", RecyclerView.class);
    target.edtSearchView = Utils.findRequiredViewAsType(source, R.id.edt_search_view, "field 'edtSearchView'", EditText.class);
    // The close icon is both a bound field and the click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'imgSearchClose' and method 'onViewClicked'");
    target.imgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'imgSearchClose'", ImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any use of these views after onDestroyView fails at once instead of
    // touching a detached view.
    target.imgSearch = null;
    target.txtNoRecord = null;
    target.relSearch = null;
    target.rvBrandes = null;
    target.edtSearchView = null;
    target.imgSearchClose = null;

    // Detaching the listener stops a tap that arrives after teardown from calling onViewClicked on
    // the fragment.
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
  }
}
