/*
 * Binds the tick image, option title and whole-row layout of an option row, and forwards debounced
 * taps on the row layout to the holder's onViewClicked; unbind clears all three fields and
 * detaches the listener.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the listener from the row after the field is nulled.
   */
  private View linFullView;

  @UiThread
  public CategoriesListAdapter$ViewHolder_ViewBinding(final CategoriesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    // txtSubTitle is cast to the app's CustomTextView, so the layout must use that class for
    // txt_sub_title or binding throws.
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_full, "field 'linFull' and method 'onViewClicked'");
    target.linFull = Utils.castView(view, R.id.lin_full, "field 'linFull'", LinearLayout.class);
    linFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTick = null;
    target.txtSubTitle = null;
    target.linFull = null;

    linFullView.setOnClickListener(null);
    linFullView = null;
  }
}
