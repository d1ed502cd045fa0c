/*
 * Binds the title and root views of a SelectBrandAdapter.ViewHolder from its row view and sends
 * debounced taps on the whole row to the holder's onViewClicked. unbind reverses this.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class SelectBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBrandAdapter.ViewHolder target;

  /**
   * Keeps the root view so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f0a0322;

  @UiThread
  public SelectBrandAdapter$ViewHolder_ViewBinding(final SelectBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
    // The whole row root is the tap target, so a tap anywhere in the row reaches onViewClicked. A
    // missing id fails with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.lin_root, "field 'linRoot' and method 'onViewClicked'");
    target.linRoot = Utils.castView(view, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    view7f0a0322 = view;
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
    SelectBrandAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.linRoot = null;

    // Detaching the listener keeps a later tap from reaching the released holder.
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
  }
}
