/*
 * Binds a category row's text and arrow views, and sends debounced taps on the text to the
 * holder's onViewClicked; unbind clears the fields and detaches that listener.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.ViewHolder target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View txtCateView;

  @UiThread
  public CategoriesAdapter$ViewHolder_ViewBinding(final CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_cate, "field 'txtCate' and method 'onViewClicked'");
    target.txtCate = Utils.castView(view, R.id.txt_cate, "field 'txtCate'", TextView.class);
    txtCateView = view;
    // Debouncing ignores further taps until the main thread has run once after the accepted tap,
    // so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The arrow is a required view, so a row layout without img_arrow makes construction throw.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCate = null;
    target.imgArrow = null;

    txtCateView.setOnClickListener(null);
    txtCateView = null;
  }
}
