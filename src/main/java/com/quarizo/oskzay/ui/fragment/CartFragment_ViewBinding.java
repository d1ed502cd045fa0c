package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View imgEditAddressBoundView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.cartProductRecyclerList = Utils.findRequiredViewAsType(source, R.id.rclv_cartList, "field 'cartProductRecyclerList'", RecyclerView.class);
    target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subTotalTextView'", CustomTextView.class);
    target.taxKey = Utils.findRequiredViewAsType(source, R.id.taxKey, "field 'taxKey'", CustomTextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTextView'", CustomTextView.class);
    target.shippingTextView = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'shippingTextView'", CustomTextView.class);
    target.discountTableRow = Utils.findRequiredViewAsType(source, R.id.tr_discount, "field 'discountTableRow'", LinearLayout.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTextView'", CustomTextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'totalAmountTextView'", CustomTextView.class);
    target.productAttributeCardView = Utils.findRequiredViewAsType(source, R.id.cv_product_attribute, "field 'productAttributeCardView'", CardView.class);
    target.couponCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'couponCodeEditText'", EditText.class);
    target.checkoutBtn = Utils.findRequiredViewAsType(source, R.id.btn_proceed_to_Checkout, "field 'checkoutBtn'", CustomTextView.class);
    target.applyCouponBtn = Utils.findRequiredViewAsType(source, R.id.btn_apply_coupon, "field 'applyCouponBtn'", Button.class);
    target.table_orderTotal = Utils.findRequiredViewAsType(source, R.id.table_orderTotal, "field 'table_orderTotal'", LinearLayout.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountlayout, "field 'discountLayout'", CardView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.CartInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_cartInfoLayout, "field 'CartInfoLinearLayout'", LinearLayout.class);
    target.NoItemCartLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_noCartItemLayout, "field 'NoItemCartLinearLayout'", LinearLayout.class);
    target.btn_continue_shopping = Utils.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'btn_continue_shopping'", Button.class);
    target.dynamicAttributeLayout = Utils.findRequiredViewAsType(source, R.id.dynamicAttributeLayout, "field 'dynamicAttributeLayout'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", CustomTextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.img_edit_address, "field 'img_edit_address' and method 'selectOrAddAddress'");
    target.img_edit_address = Utils.castView(view, R.id.img_edit_address, "field 'img_edit_address'", ImageView.class);
    imgEditAddressBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrAddAddress();
      }
    });
    target.ll_existing_address = Utils.findRequiredViewAsType(source, R.id.ll_existing_address, "field 'll_existing_address'", LinearLayout.class);
    target.ll_pickup_address = Utils.findRequiredViewAsType(source, R.id.ll_pickup_address, "field 'll_pickup_address'", LinearLayout.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", CustomTextView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", CustomTextView.class);
    target.rg_delivery_option = Utils.findRequiredViewAsType(source, R.id.rg_delivery_option, "field 'rg_delivery_option'", RadioGroup.class);
    target.rb_door_address = Utils.findRequiredViewAsType(source, R.id.rb_door_address, "field 'rb_door_address'", RadioButton.class);
    target.rb_pickup_point = Utils.findRequiredViewAsType(source, R.id.rb_pickup_point, "field 'rb_pickup_point'", RadioButton.class);
    target.btnPickupPointLocation = Utils.findRequiredViewAsType(source, R.id.btnPickupPointLocation, "field 'btnPickupPointLocation'", CustomTextView.class);
    target.pickupAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_pickupaddress_layout, "field 'pickupAddressLayout'", LinearLayout.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", LinearLayout.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartProductRecyclerList = null;
    target.subTotalTextView = null;
    target.taxKey = null;
    target.taxTextView = null;
    target.shippingTextView = null;
    target.discountTableRow = null;
    target.discountTextView = null;
    target.totalAmountTextView = null;
    target.productAttributeCardView = null;
    target.couponCodeEditText = null;
    target.checkoutBtn = null;
    target.applyCouponBtn = null;
    target.table_orderTotal = null;
    target.discountLayout = null;
    target.shimmer_view_container = null;
    target.nestedScrollView = null;
    target.CartInfoLinearLayout = null;
    target.NoItemCartLinearLayout = null;
    target.btn_continue_shopping = null;
    target.dynamicAttributeLayout = null;
    target.tvAddress = null;
    target.tvPhoneNumber = null;
    target.tvUsername = null;
    target.img_edit_address = null;
    target.ll_existing_address = null;
    target.ll_pickup_address = null;
    target.tvPickupName = null;
    target.tvPickupLocation = null;
    target.rg_delivery_option = null;
    target.rb_door_address = null;
    target.rb_pickup_point = null;
    target.btnPickupPointLocation = null;
    target.pickupAddressLayout = null;
    target.taxRow = null;
    target.btn_edit = null;

    imgEditAddressBoundView.setOnClickListener(null);
    imgEditAddressBoundView = null;
  }
}
