/*
 * Binds the three views of a vendor list row to the fields of a VernderListAdapter.ViewHolderList
 * and releases them again. The constructor looks up each id in the row view and casts it to the
 * field's type. unbind clears the fields so the holder no longer refers to the row's views.
 */
package com.quarizo.oskzay.products.view.vender;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class VernderListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private VernderListAdapter.ViewHolderList target;

  @UiThread
  public VernderListAdapter$ViewHolderList_ViewBinding(VernderListAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an error naming
    // the field.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", CustomTextView.class);
    target.verified_badge_img = Utils.findRequiredViewAsType(source, R.id.verified_badge_img, "field 'verified_badge_img'", ImageView.class);
    target.card_view_vender = Utils.findRequiredViewAsType(source, R.id.card_view_vender, "field 'card_view_vender'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VernderListAdapter.ViewHolderList target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.verified_badge_img = null;
    target.card_view_vender = null;
  }
}
