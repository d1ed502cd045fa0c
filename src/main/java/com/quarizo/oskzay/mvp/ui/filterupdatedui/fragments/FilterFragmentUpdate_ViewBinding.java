/*
 * Binds views from an inflated layout into fields of a FilterFragmentUpdate and wires four
 * clickable views to its onViewClicked method. The constructor does all lookups at once, so every
 * listed id must exist in the layout passed as source. The four clickable views are also kept in
 * this object's own fields so unbind can detach their listeners. unbind reverses the constructor
 * and may run only once per binding.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class FilterFragmentUpdate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private FilterFragmentUpdate target;

  /**
   * Kept separately from target.btnReset because unbind nulls the fragment's fields before it
   * detaches listeners from these saved views.
   */
  private View btnResetView;

  private View btnApplyView;

  private View linPriceView;

  private View imgCloseView;

  @UiThread
  public FilterFragmentUpdate_ViewBinding(final FilterFragmentUpdate target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not of the given type, this throws
    // IllegalStateException, and the quoted text names the field in the message.
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    // A debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reset, apply, price row and close all call the same method, so onViewClicked must tell
        // them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.rvCateList = Utils.findRequiredViewAsType(source, R.id.rv_cate_list, "field 'rvCateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCate = Utils.findRequiredViewAsType(source, R.id.txt_cate, "field 'txtCate'", TextView.class);
    // Bound as a plain View, so no type check or cast is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imghView = Utils.findRequiredViewAsType(source, R.id.imgh_view, "field 'imghView'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_price, "field 'linPrice' and method 'onViewClicked'");
    target.linPrice = Utils.castView(view, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    linPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCateSearch = Utils.findRequiredViewAsType(source, R.id.edt_cate_search, "field 'edtCateSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'txtMinPrice'", TextView.class);
    target.txtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'txtMaxPrice'", TextView.class);
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.linSeekBar = Utils.findRequiredViewAsType(source, R.id.lin_seek_bar, "field 'linSeekBar'", LinearLayout.class);
    target.linPriceData = Utils.findRequiredViewAsType(source, R.id.lin_price_data, "field 'linPriceData'", LinearLayout.class);
    // The field name differs from the layout id txt_no_record; the quoted string is used only in
    // error messages.
    target.noRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'noRecordFound'", CustomTextView.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragmentUpdate target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets it outlive its views without holding them.
    target.rvCate = null;
    target.btnReset = null;
    target.imgSearch = null;
    target.relSearch = null;
    target.rvCateList = null;
    target.btnApply = null;
    target.txtCate = null;
    target.viewLine = null;
    target.imghView = null;
    target.imgArrow = null;
    target.linPrice = null;
    target.edtCateSearch = null;
    target.imgClose = null;
    target.txtMinPrice = null;
    target.txtMaxPrice = null;
    target.rangeSeekBar = null;
    target.linSeekBar = null;
    target.linPriceData = null;
    target.noRecordFound = null;
    target.relRoot = null;

    // Each anonymous listener captures target, so removing it also drops the view's reference back
    // to the fragment.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    linPriceView.setOnClickListener(null);
    linPriceView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
