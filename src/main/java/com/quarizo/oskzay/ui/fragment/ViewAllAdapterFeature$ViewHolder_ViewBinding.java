/*
 * Binds a product row's favourite checkbox, image, name and root layout into a
 * ViewAllAdapterFeature.ViewHolder. It also sends taps on the root layout to the holder's
 * onViewClicked(). unbind nulls those fields and removes the root's listener, so the listener no
 * longer keeps the holder reachable.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class ViewAllAdapterFeature$ViewHolder_ViewBinding implements Unbinder {
  private ViewAllAdapterFeature.ViewHolder target;

  private View linRootBoundView;

  @UiThread
  public ViewAllAdapterFeature$ViewHolder_ViewBinding(final ViewAllAdapterFeature.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", CheckBox.class);
    target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'imgProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", CustomTextView.class);
    // The root is found uncast first so the same view can be kept in linRootBoundView and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.lin_root, "field 'linRoot' and method 'onViewClicked'");
    target.linRoot = Utils.castView(view, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    linRootBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on. The holder relies
        // on the model it stored at bind time.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllAdapterFeature.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fav = null;
    target.imgProductImage = null;
    target.tvProductName = null;
    target.linRoot = null;

    // Done after the null check, so linRootBoundView is still set on the first and only valid
    // call.
    linRootBoundView.setOnClickListener(null);
    linRootBoundView = null;
  }
}
