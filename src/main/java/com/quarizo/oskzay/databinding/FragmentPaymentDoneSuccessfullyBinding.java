/*
 * Declares the typed view holder for the payment result screen, with one final reference for each
 * view the layout exposes and two bindable variables: a PaymentResponseModel and a Spannable
 * total. Each static inflate and bind helper goes through ViewDataBinding with the
 * fragment_payment_done_successfully layout id and, unless a component is given, the default
 * binding component. The result is cast to this type. Setters for the two variables are abstract,
 * so the layout's subclass decides how assigning them marks views for rebinding, while the getters
 * just return the stored fields.
 */
package com.quarizo.oskzay.databinding;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.PaymentResponseModel;
import com.quarizo.oskzay.utils.CustomTextView;

/**
 * Abstract so that callers can hold the views and variables through this type while the
 * layout-specific subclass does the actual rebinding; every view field is final and is assigned
 * once in the constructor.
 */
public abstract class FragmentPaymentDoneSuccessfullyBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnPDF;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvOrderGroup;

  @NonNull
  public final TableRow taxRow;

  @NonNull
  public final TableRow taxRows;

  @NonNull
  public final CustomTextView textView4;

  @NonNull
  public final CustomTextView textView6;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvProductAmount;

  @NonNull
  public final CustomTextView tvRefrenceNumber;

  @NonNull
  public final CustomTextView tvShippingCharge;

  @NonNull
  public final CustomTextView tvTaxCharge;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTotalOrderCount;

  @NonNull
  public final CustomTextView txtTitle;

  /**
   * Backing field for the bindable model; it stays null until setModel runs, and getModel returns
   * it unchanged.
   */
  @Bindable
  protected PaymentResponseModel mModel;

  /**
   * Backing field for the bindable total; getTotalAmount returns whatever the subclass setter last
   * stored, or null.
   */
  @Bindable
  protected Spannable mTotalAmount;

  /**
   * Receives views already located in the inflated hierarchy, in a fixed parameter order the
   * subclass must match; _localFieldCount is passed straight to ViewDataBinding, and the subclass
   * passes 0.
   */
  protected FragmentPaymentDoneSuccessfullyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnDone, CustomTextView btnPDF, ImageView imageView2,
      LinearLayout llBtn, RecyclerView rvOrderGroup, TableRow taxRow, TableRow taxRows,
      CustomTextView textView4, CustomTextView textView6, CustomTextView tvAddress,
      CustomTextView tvDiscount, CustomTextView tvPhoneNumber, CustomTextView tvProductAmount,
      CustomTextView tvRefrenceNumber, CustomTextView tvShippingCharge,
      CustomTextView tvTaxCharge, CustomTextView tvTotalAmount, CustomTextView tvTotalOrderCount,
      CustomTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnPDF = btnPDF;
    this.imageView2 = imageView2;
    this.llBtn = llBtn;
    this.rvOrderGroup = rvOrderGroup;
    this.taxRow = taxRow;
    this.taxRows = taxRows;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvAddress = tvAddress;
    this.tvDiscount = tvDiscount;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProductAmount = tvProductAmount;
    this.tvRefrenceNumber = tvRefrenceNumber;
    this.tvShippingCharge = tvShippingCharge;
    this.tvTaxCharge = tvTaxCharge;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and decide whether views are refreshed; null is accepted.
   */
  public abstract void setModel(@Nullable PaymentResponseModel model);

  @Nullable
  public PaymentResponseModel getModel() {
    return mModel;
  }

  public abstract void setTotalAmount(@Nullable Spannable totalAmount);

  @Nullable
  public Spannable getTotalAmount() {
    return mTotalAmount;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false, root only supplies
   * layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static FragmentPaymentDoneSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(LayoutInflater, ViewGroup, boolean) instead.
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentDoneSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates by layout id and hands back the binding subclass that belongs to
    // that layout.
    return ViewDataBinding.<FragmentPaymentDoneSuccessfullyBinding>inflateInternal(inflater, R.layout.fragment_payment_done_successfully, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentPaymentDoneSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(LayoutInflater, ViewGroup, boolean) instead.
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentDoneSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentDoneSuccessfullyBinding>inflateInternal(inflater, R.layout.fragment_payment_done_successfully, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the component version casts the result to
   * this type.
   */
  public static FragmentPaymentDoneSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use bind(View) instead.
   */
  @Deprecated
  public static FragmentPaymentDoneSuccessfullyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPaymentDoneSuccessfullyBinding)bind(component, view, R.layout.fragment_payment_done_successfully);
  }
}
