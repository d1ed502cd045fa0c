/*
 * Declares the typed holder for one receipt entry layout, exposing its two text views and two
 * bindable variables: an OrdersModel and a nullable Integer position. Each inflate and bind helper
 * goes through ViewDataBinding with the layout_order_group_receipt_page id and, unless a component
 * is given, the default component. Setters are abstract for the layout's subclass, while the
 * getters return the stored fields.
 */
package com.quarizo.oskzay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.OrdersModel;

public abstract class LayoutOrderGroupReceiptPageBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Stays null until setOrderModel runs; the getter returns it unchanged.
   */
  @Bindable
  protected OrdersModel mOrderModel;

  /**
   * Boxed so that it can be null; the subclass treats null as 0 when it builds the heading.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Views come from the inflated hierarchy in parameter order, and _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected LayoutOrderGroupReceiptPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOrder, TextView tvOrderNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrder = tvOrder;
    this.tvOrderNumber = tvOrderNumber;
  }

  public abstract void setOrderModel(@Nullable OrdersModel orderModel);

  @Nullable
  public OrdersModel getOrderModel() {
    return mOrderModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static LayoutOrderGroupReceiptPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(LayoutInflater, ViewGroup, boolean) instead.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderGroupReceiptPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderGroupReceiptPageBinding>inflateInternal(inflater, R.layout.layout_order_group_receipt_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderGroupReceiptPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(LayoutInflater, ViewGroup, boolean) instead.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderGroupReceiptPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderGroupReceiptPageBinding>inflateInternal(inflater, R.layout.layout_order_group_receipt_page, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the component version casts the result to
   * this type.
   */
  public static LayoutOrderGroupReceiptPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use bind(View) instead.
   */
  @Deprecated
  public static LayoutOrderGroupReceiptPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderGroupReceiptPageBinding)bind(component, view, R.layout.layout_order_group_receipt_page);
  }
}
