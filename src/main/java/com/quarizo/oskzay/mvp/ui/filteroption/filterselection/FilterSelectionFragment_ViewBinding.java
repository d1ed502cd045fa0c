/*
 * Binds the fragment's filter list and selection button from its root view, and routes debounced
 * button clicks to onViewClicked with the clicked view; unbind clears those fields and the
 * listener.
 */
package com.quarizo.oskzay.mvp.ui.filteroption.filterselection;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class FilterSelectionFragment_ViewBinding implements Unbinder {
  private FilterSelectionFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View btnSelectionView;

  @UiThread
  public FilterSelectionFragment_ViewBinding(final FilterSelectionFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view is of another type, so the
    // layout and the fields must match.
    target.rvFilterSelection = Utils.findRequiredViewAsType(source, R.id.rv_filter_selection, "field 'rvFilterSelection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_selection, "field 'btnSelection' and method 'onViewClicked'");
    target.btnSelection = Utils.castView(view, R.id.btn_selection, "field 'btnSelection'", Button.class);
    btnSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelectionFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterSelection = null;
    target.btnSelection = null;

    btnSelectionView.setOnClickListener(null);
    btnSelectionView = null;
  }
}
