package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class SearchFragmentOnOptionMenu_ViewBinding implements Unbinder {
  private SearchFragmentOnOptionMenu target;

  private View imgBackBoundView;

  private View imgCloseBoundView;

  private View imgSearchBoundView;

  private View rlSortbyBoundView;

  private View rlFilterBoundView;

  private View gridViewBoundView;

  @UiThread
  public SearchFragmentOnOptionMenu_ViewBinding(final SearchFragmentOnOptionMenu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relSearchShow = Utils.findRequiredViewAsType(source, R.id.rel_search_show, "field 'relSearchShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rlSortby' and method 'onViewClicked'");
    target.rlSortby = Utils.castView(view, R.id.rl_sortby, "field 'rlSortby'", RelativeLayout.class);
    rlSortbyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'productListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abbBar = Utils.findRequiredViewAsType(source, R.id.abbBar, "field 'abbBar'", RelativeLayout.class);
    target.edtSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_text, "field 'edtSearchText'", EditText.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
    target.relSearchView = Utils.findRequiredViewAsType(source, R.id.rel_search_view, "field 'relSearchView'", RelativeLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.imgBtnViewtype = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'imgBtnViewtype'", ImageButton.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", CustomTextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", CustomTextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onViewClicked'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    gridViewBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortAndFilter = Utils.findRequiredViewAsType(source, R.id.sub_filter, "field 'sortAndFilter'", LinearLayout.class);
    target.txtHide = Utils.findRequiredViewAsType(source, R.id.txt_hide, "field 'txtHide'", TextView.class);
    target.txtShowText = Utils.findRequiredViewAsType(source, R.id.txt_show_text, "field 'txtShowText'", TextView.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragmentOnOptionMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgClose = null;
    target.relSearchShow = null;
    target.imgSearch = null;
    target.rlSortby = null;
    target.productListRecyclerView = null;
    target.rlFilter = null;
    target.abbBar = null;
    target.edtSearchText = null;
    target.bottomSheetLayout = null;
    target.txtNoRecord = null;
    target.relSearchView = null;
    target.tvCategoryName = null;
    target.gridViewBorder = null;
    target.imgBtnViewtype = null;
    target.tvPopularity = null;
    target.tvFilter = null;
    target.image1 = null;
    target.image2 = null;
    target.gridView = null;
    target.sortAndFilter = null;
    target.txtHide = null;
    target.txtShowText = null;
    target.relRoot = null;

    imgBackBoundView.setOnClickListener(null);
    imgBackBoundView = null;
    imgCloseBoundView.setOnClickListener(null);
    imgCloseBoundView = null;
    imgSearchBoundView.setOnClickListener(null);
    imgSearchBoundView = null;
    rlSortbyBoundView.setOnClickListener(null);
    rlSortbyBoundView = null;
    rlFilterBoundView.setOnClickListener(null);
    rlFilterBoundView = null;
    gridViewBoundView.setOnClickListener(null);
    gridViewBoundView = null;
  }
}
