/*
 * Ties the layout_pickup_point_adapter layout to two bindable values, a PickupPointItem and a
 * PickupPointAdapter.OnListItemClick listener, and exposes its LinearLayout as llItem. The static
 * inflate and bind methods create the binding through ViewDataBinding.
 * LayoutPickupPointAdapterBindingImpl supplies the setters, which must store into mItemListener
 * and mPickupPointItem so the getters here return the current values.
 */
package com.quarizo.oskzay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.PickupPointItem;
import com.quarizo.oskzay.ui.adapter.PickupPointAdapter;

public abstract class LayoutPickupPointAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @Bindable
  protected PickupPointAdapter.OnListItemClick mItemListener;

  @Bindable
  protected PickupPointItem mPickupPointItem;

  /**
   * llItem comes from the view lookup done by the subclass; _localFieldCount is how many
   * observable fields the binding watches.
   */
  protected LayoutPickupPointAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
  }

  /**
   * Implementations store the listener in mItemListener and schedule a rebind; passing null is
   * allowed.
   */
  public abstract void setItemListener(@Nullable PickupPointAdapter.OnListItemClick itemListener);

  @Nullable
  public PickupPointAdapter.OnListItemClick getItemListener() {
    return mItemListener;
  }

  public abstract void setPickupPointItem(@Nullable PickupPointItem pickupPointItem);

  @Nullable
  public PickupPointItem getPickupPointItem() {
    return mPickupPointItem;
  }

  @NonNull
  public static LayoutPickupPointAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; when attachToRoot is true the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPickupPointAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupPointAdapterBinding>inflateInternal(inflater, R.layout.layout_pickup_point_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPickupPointAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_* attributes are not turned into layout
    // params until something attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPickupPointAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupPointAdapterBinding>inflateInternal(inflater, R.layout.layout_pickup_point_adapter, null, false, component);
  }

  public static LayoutPickupPointAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPickupPointAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_pickup_point_adapter instead of inflating a new
    // one.
    return (LayoutPickupPointAdapterBinding)bind(component, view, R.layout.layout_pickup_point_adapter);
  }
}
