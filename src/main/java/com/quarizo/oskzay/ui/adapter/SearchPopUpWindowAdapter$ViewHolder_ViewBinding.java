/*
 * Wires the search row's text view to its holder. The constructor fills the holder's txt field
 * from the view with id txt and sends clicks on that view to onViewClicked, and unbind undoes both
 * steps. Unbind can be called only once for each binding.
 */
package com.quarizo.oskzay.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class SearchPopUpWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPopUpWindowAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View txtView;

  @UiThread
  public SearchPopUpWindowAdapter$ViewHolder_ViewBinding(final SearchPopUpWindowAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt, "field 'txt' and method 'onViewClicked'");
    target.txt = Utils.castView(view, R.id.txt, "field 'txt'", TextView.class);
    txtView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, then calls
    // onViewClicked on the holder.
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
    SearchPopUpWindowAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    txtView.setOnClickListener(null);
    txtView = null;
  }
}
