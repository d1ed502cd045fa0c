/*
 * Binds the three FilterMainActivity view fields by id, either from the activity's decor view or
 * from a given root, and unbind sets them back to null. unbind may run only once, because a second
 * call finds target already null and throws IllegalStateException.
 */
package com.quarizo.oskzay.mvp.ui.filteroption;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class FilterMainActivity_ViewBinding implements Unbinder {
  private FilterMainActivity target;

  @UiThread
  public FilterMainActivity_ViewBinding(FilterMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterMainActivity_ViewBinding(FilterMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and names the field in its message.
    target.toolFilter = Utils.findRequiredViewAsType(source, R.id.tool_filter, "field 'toolFilter'", Toolbar.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.frameFilter = Utils.findRequiredViewAsType(source, R.id.frame_filter, "field 'frameFilter'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.toolFilter = null;
    target.txtToolbar = null;
    target.frameFilter = null;
  }
}
