/*
 * Binds the two view fields of a ClothSizeAdapter.ViewHolder from its row view and sends debounced
 * taps on the size text to the holder's onViewClicked. unbind undoes both steps.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class ClothSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClothSizeAdapter.ViewHolder target;

  /**
   * Holds the clicked view so unbind can remove the listener from that same view after the
   * holder's fields are cleared.
   */
  private View view7f0a06d6;

  @UiThread
  public ClothSizeAdapter$ViewHolder_ViewBinding(final ClothSizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.relSelectedPos = Utils.findRequiredViewAsType(source, R.id.rel_selected_pos, "field 'relSelectedPos'", RelativeLayout.class);
    // Fails with an exception naming the field and method if the row layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.txt_size_guide, "field 'txtSizeGuide' and method 'onViewClicked'");
    target.txtSizeGuide = Utils.castView(view, R.id.txt_size_guide, "field 'txtSizeGuide'", TextView.class);
    view7f0a06d6 = view;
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
    ClothSizeAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relSelectedPos = null;
    target.txtSizeGuide = null;

    // Removing the listener stops a late tap from calling onViewClicked on a holder that has been
    // released.
    view7f0a06d6.setOnClickListener(null);
    view7f0a06d6 = null;
  }
}
