/*
 * Connects the search grid's item holder to the views inside one inflated item row, and later
 * releases them. The constructor looks up each view by id in the source view and stores it in the
 * matching holder field. unbind clears every field and can run only once per binding; a second
 * call finds the target already null and throws IllegalStateException.
 */
package com.quarizo.oskzay.ui.searchadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SearchAdapterNew$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private SearchAdapterNew.ItemViewHolder target;

  @UiThread
  public SearchAdapterNew$ItemViewHolder_ViewBinding(SearchAdapterNew.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted text names the field in that error. Every id below must
    // therefore exist in the item layout, gif_mark_new included.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_total, "field 'cardView'", CardView.class);
    target.wishList = Utils.findRequiredViewAsType(source, R.id.button_favorite_category, "field 'wishList'", ToggleButton.class);
    target.verified_badge = Utils.findRequiredViewAsType(source, R.id.verified_badge, "field 'verified_badge'", RelativeLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'productOldPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.tv_discount_percentage = Utils.findRequiredViewAsType(source, R.id.tv_discount_percentage, "field 'tv_discount_percentage'", TextView.class);
    target.relContentView = Utils.findRequiredViewAsType(source, R.id.rel_content_view, "field 'relContentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressWheel.class);
    target.gif_mark_new = Utils.findRequiredViewAsType(source, R.id.gif_mark_new, "field 'gif_mark_new'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapterNew.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call fails fast instead of
    // touching the holder again.
    this.target = null;

    target.cardView = null;
    target.wishList = null;
    target.verified_badge = null;
    target.productImage = null;
    target.productPrice = null;
    target.productOldPrice = null;
    target.productName = null;
    target.tv_discount_percentage = null;
    target.relContentView = null;
    target.progressBar = null;
    target.gif_mark_new = null;
  }
}
