/*
 * Binds the views of CategoryNewFragment's layout to its fields in the ButterKnife way. The
 * constructor looks up each view id in the source view and assigns it, and unbind clears those
 * same fields. Construction must come before unbind, and unbind may run only once per instance.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CategoryNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private CategoryNewFragment target;

  @UiThread
  public CategoryNewFragment_ViewBinding(CategoryNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message. For example, a missing R.id.swipe_container fails the whole binding
    // here.
    target.RootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_rootLayout, "field 'RootViewLinearLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.expandableRecylerview = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandableRecylerview'", RecyclerView.class);
    target.customerInfo = Utils.findRequiredViewAsType(source, R.id.customer_info, "field 'customerInfo'", RecyclerView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", CustomTextView.class);
    target.tvAppVersionName = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersionName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", CustomTextView.class);
    target.txt_choose_lang = Utils.findRequiredViewAsType(source, R.id.txt_choose_lang, "field 'txt_choose_lang'", CustomTextView.class);
    target.txt_choose_bur = Utils.findRequiredViewAsType(source, R.id.txt_choose_bur, "field 'txt_choose_bur'", CustomTextView.class);
    target.tvSearchByVendor = Utils.findRequiredViewAsType(source, R.id.tvSearchByVendor, "field 'tvSearchByVendor'", CustomTextView.class);
    target.lin_change_lang = Utils.findRequiredViewAsType(source, R.id.lin_change_lang, "field 'lin_change_lang'", LinearLayout.class);
    // view_id is bound by findRequiredView without a cast, so only its presence is checked.
    target.view_id = Utils.findRequiredView(source, R.id.view_id, "field 'view_id'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target first means a second unbind call hits the
    // exception instead of clearing the fields twice.
    CategoryNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no reference to the
    // destroyed view tree.
    target.RootViewLinearLayout = null;
    target.refreshLayout = null;
    target.expandableRecylerview = null;
    target.customerInfo = null;
    target.txtUserName = null;
    target.tvAppVersionName = null;
    target.imgLogo = null;
    target.tvHome = null;
    target.txt_choose_lang = null;
    target.txt_choose_bur = null;
    target.tvSearchByVendor = null;
    target.lin_change_lang = null;
    target.view_id = null;
  }
}
