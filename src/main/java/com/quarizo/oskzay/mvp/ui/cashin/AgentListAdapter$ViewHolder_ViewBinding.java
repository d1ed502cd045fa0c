/*
 * Binds the fourteen view fields of AgentListAdapter.ViewHolder to views in a row and clears them
 * again. The constructor looks up each id under the source view and casts the result to the
 * field's type. The quoted field name in each call is what ButterKnife's helper puts in the
 * exception it throws when an id is missing or has the wrong type. unbind may run only once,
 * because it clears the target before it clears the fields, and a second call therefore throws
 * IllegalStateException.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class AgentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgentListAdapter.ViewHolder target;

  @UiThread
  public AgentListAdapter$ViewHolder_ViewBinding(AgentListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    // The field is called textOpenClose, but it binds to R.id.text_status.
    target.textOpenClose = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textOpenClose'", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.imageMobileAgent = Utils.findRequiredViewAsType(source, R.id.image_mobile_agent, "field 'imageMobileAgent'", ImageView.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
    target.layoutActions = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'layoutActions'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // findRequiredView returns a plain View, so this generic field needs no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textMinFee = Utils.findRequiredViewAsType(source, R.id.text_min_fee, "field 'textMinFee'", TextView.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", LinearLayout.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works from a local copy after clearing this.target first, so the fields below still get
    // cleared and any later call hits the null check.
    AgentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be garbage-collected while the holder object itself
    // is still alive.
    target.textName = null;
    target.textAddress = null;
    target.textOpenClose = null;
    target.layoutInfo = null;
    target.imageMobileAgent = null;
    target.imageCall = null;
    target.layoutActions = null;
    target.layoutTop = null;
    target.view = null;
    target.textRating = null;
    target.textTime = null;
    target.textMinFee = null;
    target.layoutFooter = null;
    target.textPhone = null;
  }
}
