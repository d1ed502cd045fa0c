/*
 * Connects TownShipActivity's annotated fields to views under a root view and sends clicks from
 * six views to onViewClicked. The constructor finds each view by id and casts it to the field's
 * type. Every view that gets a click listener is also kept in a private field here, so unbind can
 * detach it later. unbind clears both the activity's view fields and those listeners, and it may
 * run only once.
 */
package com.quarizo.oskzay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomButtonView;
import com.quarizo.oskzay.utils.CustomTextView;

public class TownShipActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks this binding as cleared.
   */
  private TownShipActivity target;

  private View myanmarLangClick;
  private View myanmarUniLangClick;
  private View englishLangClick;
  private View btnAddtoCartClick;
  private View relTownClick;
  private View relDividionClick;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  @UiThread
  public TownShipActivity_ViewBinding(TownShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TownShipActivity_ViewBinding(final TownShipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first stored in the activity's field, then kept in a
    // click field, then given a listener.
    View view;
    // findRequiredViewAsType fails when the id is not found or has a different type. The quoted
    // description names the missing member in that error.
    target.myanmar = Utils.findRequiredViewAsType(source, R.id.myanmar, "field 'myanmar'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.myanmarLang, "field 'myanmarLang' and method 'onViewClicked'");
    target.myanmarLang = Utils.castView(view, R.id.myanmarLang, "field 'myanmarLang'", LinearLayout.class);
    myanmarLangClick = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myanmarUni = Utils.findRequiredViewAsType(source, R.id.myanmarUni, "field 'myanmarUni'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.myanmarUniLang, "field 'myanmarUniLang' and method 'onViewClicked'");
    target.myanmarUniLang = Utils.castView(view, R.id.myanmarUniLang, "field 'myanmarUniLang'", LinearLayout.class);
    myanmarUniLangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.englishLang, "field 'englishLang' and method 'onViewClicked'");
    target.englishLang = Utils.castView(view, R.id.englishLang, "field 'englishLang'", LinearLayout.class);
    englishLangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.langLayout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'langLayout'", RelativeLayout.class);
    target.imgIconState = Utils.findRequiredViewAsType(source, R.id.img_icon_state, "field 'imgIconState'", ImageView.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'dropdown'", ImageView.class);
    target.stateList = Utils.findRequiredViewAsType(source, R.id.state_list, "field 'stateList'", RecyclerView.class);
    target.imgIconCity = Utils.findRequiredViewAsType(source, R.id.img_icon_city, "field 'imgIconCity'", ImageView.class);
    target.dropdowns = Utils.findRequiredViewAsType(source, R.id.dropdowns, "field 'dropdowns'", ImageView.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addtoCart, "field 'btnAddtoCart' and method 'onViewClicked'");
    target.btnAddtoCart = Utils.castView(view, R.id.btn_addtoCart, "field 'btnAddtoCart'", CustomButtonView.class);
    btnAddtoCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_town, "field 'relTown' and method 'onViewClicked'");
    target.relTown = Utils.castView(view, R.id.rel_town, "field 'relTown'", RelativeLayout.class);
    relTownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTownShip = Utils.findRequiredViewAsType(source, R.id.lin_town_ship, "field 'linTownShip'", LinearLayout.class);
    target.txt_township = Utils.findRequiredViewAsType(source, R.id.txt_township, "field 'txt_township'", CustomTextView.class);
    target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", CustomTextView.class);
    target.txt_select_yangon = Utils.findRequiredViewAsType(source, R.id.txt_select_yangon, "field 'txt_select_yangon'", CustomTextView.class);
    // rel_dividion has no field in the activity, so relDividionClick is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.rel_dividion, "method 'onViewClicked'");
    relDividionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TownShipActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure further down still leaves this binding
    // marked as cleared.
    this.target = null;

    target.myanmar = null;
    target.myanmarLang = null;
    target.myanmarUni = null;
    target.myanmarUniLang = null;
    target.english = null;
    target.englishLang = null;
    target.langLayout = null;
    target.imgIconState = null;
    target.dropdown = null;
    target.stateList = null;
    target.imgIconCity = null;
    target.dropdowns = null;
    target.cityList = null;
    target.btnAddtoCart = null;
    target.relTown = null;
    target.linTownShip = null;
    target.txt_township = null;
    target.txt_select = null;
    target.txt_select_yangon = null;

    // Removing each listener drops the reference from the view back to the activity through its
    // click callback.
    myanmarLangClick.setOnClickListener(null);
    myanmarLangClick = null;
    myanmarUniLangClick.setOnClickListener(null);
    myanmarUniLangClick = null;
    englishLangClick.setOnClickListener(null);
    englishLangClick = null;
    btnAddtoCartClick.setOnClickListener(null);
    btnAddtoCartClick = null;
    relTownClick.setOnClickListener(null);
    relTownClick = null;
    relDividionClick.setOnClickListener(null);
    relDividionClick = null;
  }
}
