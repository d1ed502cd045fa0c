/*
 * Binds the search screen's views into a SearchFragment and routes clicks on seven of them to the
 * fragment's onViewClicked(View). Plain fields are looked up and cast in one step. Clickable ones
 * are found first as raw views, cast for the field, kept in a private field and given a listener.
 * unbind clears the fragment's fields, then detaches each stored listener and drops the stored
 * view. Construct once per inflated layout and unbind once when that layout is torn down.
 */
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

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as spent.
   */
  private SearchFragment target;

  /**
   * Each of these bound-view fields holds the view that received a click listener, so unbind can
   * remove that listener even after the fragment's own field is nulled.
   */
  private View imgBackBoundView;

  private View imgCloseBoundView;

  private View gridViewBoundView;

  private View rlSortbyBoundView;

  private View rlFilterBoundView;

  private View txtShowTextBoundView;

  private View imgSearchBoundView;

  /**
   * Any required id missing from source, or bound to a view of another class, makes the
   * constructor throw, naming the quoted field. After a normal return, every listed field and
   * bound view is set.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'productListRecyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.abbBar = Utils.findRequiredViewAsType(source, R.id.abbBar, "field 'abbBar'", RelativeLayout.class);
    target.txtHide = Utils.findRequiredViewAsType(source, R.id.txt_hide, "field 'txtHide'", TextView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
    // The lookup and the cast are done in two steps so the uncast view can be stored and given the
    // listener. The message names both the field and the method, since either depends on this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackBoundView = view;
    // The debouncing listener drops a further click that arrives before its posted re-enable has
    // run, so a quick double tap calls the handler once. Every clickable view here reaches the
    // same onViewClicked(View), and the fragment tells them apart from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_text, "field 'edtSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onViewClicked'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    gridViewBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.imgBtnViewtype = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'imgBtnViewtype'", ImageButton.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", CustomTextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rlSortby' and method 'onViewClicked'");
    target.rlSortby = Utils.castView(view, R.id.rl_sortby, "field 'rlSortby'", RelativeLayout.class);
    rlSortbyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", CustomTextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.sortAndFilter = Utils.findRequiredViewAsType(source, R.id.sub_filter, "field 'sortAndFilter'", LinearLayout.class);
    target.relSearchView = Utils.findRequiredViewAsType(source, R.id.rel_search_view, "field 'relSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_show_text, "field 'txtShowText' and method 'onViewClicked'");
    target.txtShowText = Utils.castView(view, R.id.txt_show_text, "field 'txtShowText'", TextView.class);
    txtShowTextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relSearchShow = Utils.findRequiredViewAsType(source, R.id.rel_search_show, "field 'relSearchShow'", RelativeLayout.class);
    target.linRootRv = Utils.findRequiredViewAsType(source, R.id.lin_root_rv, "field 'linRootRv'", LinearLayout.class);
    // The field named recyclerView is filled from the lin_add_view id, not from a list id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lin_add_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * The fragment's fields are nulled first, then each listener is removed from its stored view.
   * That order does not matter for correctness, since the stored views do not depend on the
   * fragment's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Must come before the listener removal: on a second call the bound-view fields are already
    // null and would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListRecyclerView = null;
    target.searchView = null;
    target.abbBar = null;
    target.txtHide = null;
    target.txtNoRecord = null;
    target.imgBack = null;
    target.edtSearchText = null;
    target.imgClose = null;
    target.gridView = null;
    target.gridViewBorder = null;
    target.relRoot = null;
    target.imgBtnViewtype = null;
    target.tvPopularity = null;
    target.image1 = null;
    target.rlSortby = null;
    target.tvFilter = null;
    target.image2 = null;
    target.rlFilter = null;
    target.tvCategoryName = null;
    target.bottomSheetLayout = null;
    target.sortAndFilter = null;
    target.relSearchView = null;
    target.txtShowText = null;
    target.imgSearch = null;
    target.relSearchShow = null;
    target.linRootRv = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so a view
    // that outlives this binding does not keep the fragment reachable.
    imgBackBoundView.setOnClickListener(null);
    imgBackBoundView = null;
    imgCloseBoundView.setOnClickListener(null);
    imgCloseBoundView = null;
    gridViewBoundView.setOnClickListener(null);
    gridViewBoundView = null;
    rlSortbyBoundView.setOnClickListener(null);
    rlSortbyBoundView = null;
    rlFilterBoundView.setOnClickListener(null);
    rlFilterBoundView = null;
    txtShowTextBoundView.setOnClickListener(null);
    txtShowTextBoundView = null;
    imgSearchBoundView.setOnClickListener(null);
    imgSearchBoundView = null;
  }
}
