/*
 * Looks up the activity's toolbar, title text and fragment container, either from the window's
 * decor view or from a given root, and assigns them to the activity's fields; unbind nulls them
 * again.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;

public class FilterMainActivityNew_ViewBinding implements Unbinder {
  private FilterMainActivityNew target;

  @UiThread
  public FilterMainActivityNew_ViewBinding(FilterMainActivityNew fman) {
    // Uses the whole window decor view as the search root, so the ids must be in the activity's
    // content.
    this(fman, fman.getWindow().getDecorView());
  }

  @UiThread
  public FilterMainActivityNew_ViewBinding(FilterMainActivityNew target, View source) {
    this.target = target;

    target.toolFilter = Utils.findRequiredViewAsType(source, R.id.tool_filter, "field 'toolFilter'", Toolbar.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.frameFilter = Utils.findRequiredViewAsType(source, R.id.frame_filter, "field 'frameFilter'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterMainActivityNew target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolFilter = null;
    target.txtToolbar = null;
    target.frameFilter = null;
  }
}
