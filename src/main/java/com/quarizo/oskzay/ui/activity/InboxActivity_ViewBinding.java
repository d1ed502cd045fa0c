package com.quarizo.oskzay.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

/**
 * ButterKnife binding for InboxActivity: looks up the toolbar, the two texts and the list. A missing
 * id or a view of another type throws here.
 */
public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.app_toolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'app_toolbar'", Toolbar.class);
    target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", CustomTextView.class);
    target.txt_no_notification = Utils.findRequiredViewAsType(source, R.id.txt_no_notification, "field 'txt_no_notification'", CustomTextView.class);
    target.rvInboxNotfy = Utils.findRequiredViewAsType(source, R.id.rvInboxNotfy, "field 'rvInboxNotfy'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_toolbar = null;
    target.txt_clear_all = null;
    target.txt_no_notification = null;
    target.rvInboxNotfy = null;
  }
}
