package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.priceanimation.TickerView;
import com.quarizo.oskzay.ui.customview.RadioGridGroup;
import com.quarizo.oskzay.utils.CustomEdittext;
import com.quarizo.oskzay.utils.CustomTextView;

/**
 * Binds ProductDetailFragment's views by id and type. The fragment wires its own click listeners,
 * so nothing is bound to a method.
 */
public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  @UiThread
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    target.quant = Utils.findRequiredViewAsType(source, R.id.spinner_quantities, "field 'quant'", Spinner.class);
    target.btn_chat_audio_video = Utils.findRequiredViewAsType(source, R.id.btn_chat_audio_video, "field 'btn_chat_audio_video'", FloatingActionButton.class);
    target.btn_chat_msg = Utils.findRequiredViewAsType(source, R.id.btn_chat_msg, "field 'btn_chat_msg'", FloatingActionButton.class);
    target.groupProducrgridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout_group_product, "field 'groupProducrgridLayout'", RadioGridGroup.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.lin_exp, "field 'descLayout'", LinearLayout.class);
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recyclerview, "field 'colorRecyclerView'", RecyclerView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", CustomTextView.class);
    target.linShortDescription = Utils.findRequiredViewAsType(source, R.id.lin_short_description, "field 'linShortDescription'", LinearLayout.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", CustomTextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'toggleButton'", ToggleButton.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", LinearLayout.class);
    target.textviewQuantity = Utils.findRequiredViewAsType(source, R.id.textviewQuantity, "field 'textviewQuantity'", CustomTextView.class);
    target.quantityDown = Utils.findRequiredViewAsType(source, R.id.quantityDown, "field 'quantityDown'", ImageView.class);
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantityLayout, "field 'quantityLayout'", LinearLayout.class);
    target.quantitiyUp = Utils.findRequiredViewAsType(source, R.id.quantitiyUp, "field 'quantitiyUp'", ImageView.class);
    target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.layout_allowed_quantities, "field 'qtyLayout'", RelativeLayout.class);
    target.stockCount = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCount'", CustomTextView.class);
    target.addToBuyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'addToBuyBtn'", Button.class);
    target.addtoCartBtn = Utils.findRequiredViewAsType(source, R.id.btn_addtoCart, "field 'addtoCartBtn'", Button.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_recyclerview, "field 'sizeRecyclerView'", RecyclerView.class);
    target.sizeMainLayout = Utils.findRequiredViewAsType(source, R.id.size_main_layout, "field 'sizeMainLayout'", RelativeLayout.class);
    target.colorMainLayout = Utils.findRequiredViewAsType(source, R.id.color_main_layout, "field 'colorMainLayout'", RelativeLayout.class);
    target.dynamicAttributeLayout = Utils.findRequiredViewAsType(source, R.id.dynamicAttributeLayout, "field 'dynamicAttributeLayout'", LinearLayout.class);
    target.txt_quantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txt_quantity'", TextView.class);
    target.specificationTextView = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'specificationTextView'", CustomTextView.class);
    target.relTotal = Utils.findRequiredViewAsType(source, R.id.rel_total, "field 'relTotal'", RelativeLayout.class);
    target.specificationView = Utils.findRequiredViewAsType(source, R.id.rv_spec_view, "field 'specificationView'", RecyclerView.class);
    target.measureView = Utils.findRequiredViewAsType(source, R.id.rv_measure_view, "field 'measureView'", RecyclerView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'endDate'", CustomTextView.class);
    target.availableLayout = Utils.findRequiredViewAsType(source, R.id.ll_available, "field 'availableLayout'", LinearLayout.class);
    target.lin_add_manual = Utils.findRequiredViewAsType(source, R.id.lin_add_manual, "field 'lin_add_manual'", LinearLayout.class);
    target.edt_manualtxt = Utils.findRequiredViewAsType(source, R.id.edt_manualtxt, "field 'edt_manualtxt'", CustomEdittext.class);
    target.detailsScrollview = Utils.findRequiredViewAsType(source, R.id.detailsScrollview, "field 'detailsScrollview'", NestedScrollView.class);
    target.tv_rating_reviews = Utils.findRequiredViewAsType(source, R.id.tv_rating_reviews, "field 'tv_rating_reviews'", CustomTextView.class);
    target.tv_rating_number = Utils.findRequiredViewAsType(source, R.id.tv_rating_number, "field 'tv_rating_number'", CustomTextView.class);
    target.gsmReview = Utils.findRequiredViewAsType(source, R.id.tv_gsmreview, "field 'gsmReview'", CustomTextView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.merge_recyclerview, "field 'viewLayout'", LinearLayout.class);
    target.relatedLayout = Utils.findRequiredViewAsType(source, R.id.ll_related_products, "field 'relatedLayout'", LinearLayout.class);
    target.tv_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tv_delivery_date'", CustomTextView.class);
    target.txt_two_x = Utils.findRequiredViewAsType(source, R.id.txt_two_x, "field 'txt_two_x'", CustomTextView.class);
    target.txt_three_x = Utils.findRequiredViewAsType(source, R.id.txt_three_x, "field 'txt_three_x'", CustomTextView.class);
    target.txt_four_x = Utils.findRequiredViewAsType(source, R.id.txt_four_x, "field 'txt_four_x'", CustomTextView.class);
    target.txt_total_qty_amt = Utils.findRequiredViewAsType(source, R.id.txt_total_qty_amt, "field 'txt_total_qty_amt'", CustomTextView.class);
    target.txt_label_total_qty_amt = Utils.findRequiredViewAsType(source, R.id.txt_label_total_qty_amt, "field 'txt_label_total_qty_amt'", CustomTextView.class);
    target.specificelayout = Utils.findRequiredViewAsType(source, R.id.specificelayout, "field 'specificelayout'", LinearLayout.class);
    target.RelatedProductList = Utils.findRequiredViewAsType(source, R.id.rclv_product_list, "field 'RelatedProductList'", RecyclerView.class);
    target.mmk_txxt = Utils.findRequiredViewAsType(source, R.id.mmk_txxt, "field 'mmk_txxt'", CustomTextView.class);
    target.measurementView = Utils.findRequiredViewAsType(source, R.id.measurement_view, "field 'measurementView'", LinearLayout.class);
    target.tv_opening_hours = Utils.findRequiredViewAsType(source, R.id.tv_opening_hours, "field 'tv_opening_hours'", CustomTextView.class);
    target.lin_opening_hours = Utils.findRequiredViewAsType(source, R.id.lin_opening_hours, "field 'lin_opening_hours'", LinearLayout.class);
    target.lin_show_tical = Utils.findRequiredViewAsType(source, R.id.lin_show_tical, "field 'lin_show_tical'", LinearLayout.class);
    target.notify = Utils.findRequiredViewAsType(source, R.id.btn_nofify, "field 'notify'", Button.class);
    target.lin_qty = Utils.findRequiredViewAsType(source, R.id.lin_qty, "field 'lin_qty'", LinearLayout.class);
    target.txt_vender_name = Utils.findRequiredViewAsType(source, R.id.txt_vender_name, "field 'txt_vender_name'", CustomTextView.class);
    target.ll_Msg_Call = Utils.findRequiredViewAsType(source, R.id.ll_Msg_Call, "field 'll_Msg_Call'", LinearLayout.class);
    target.expandView = Utils.findRequiredView(source, R.id.expand_view, "field 'expandView'");
    target.textSizeHeader = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'textSizeHeader'", CustomTextView.class);
    target.textColorHeader = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'textColorHeader'", CustomTextView.class);
    target.productNameTextview = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productNameTextview'", CustomTextView.class);
    target.productPriceTextview = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPriceTextview'", TickerView.class);
    target.expandDsc = Utils.findRequiredViewAsType(source, R.id.expand_dsc, "field 'expandDsc'", ImageView.class);
    target.imgVIew = Utils.findRequiredViewAsType(source, R.id.img_cpy, "field 'imgVIew'", ImageView.class);
    target.verified_badge_img = Utils.findRequiredViewAsType(source, R.id.verified_badge_img, "field 'verified_badge_img'", ImageView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", CustomTextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.img_minus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'img_minus'", ImageView.class);
    target.img_sharing = Utils.findRequiredViewAsType(source, R.id.img_sharing, "field 'img_sharing'", ImageView.class);
    target.txt_vender_name_ = Utils.findRequiredViewAsType(source, R.id.txt_vender_name_, "field 'txt_vender_name_'", CustomTextView.class);
    target.fixedLayoput = Utils.findRequiredViewAsType(source, R.id.fixedLayout, "field 'fixedLayoput'", CardView.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notifyLayout, "field 'notifyLayout'", CardView.class);
    target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_off, "field 'tvOfferAmount'", CustomTextView.class);
    target.imageShowRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'imageShowRecyclerview'", RecyclerView.class);
    target.productOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_old_price, "field 'productOldPriceTextView'", CustomTextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.include_Container_Layout, "field 'containerLayout'", LinearLayout.class);
    target.expandCollapseTextView = Utils.findRequiredViewAsType(source, R.id.tv_expand_collaps, "field 'expandCollapseTextView'", CustomTextView.class);
    target.relatedProductsCardView = Utils.findRequiredViewAsType(source, R.id.cv_category_product_container, "field 'relatedProductsCardView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quant = null;
    target.btn_chat_audio_video = null;
    target.btn_chat_msg = null;
    target.groupProducrgridLayout = null;
    target.descLayout = null;
    target.colorRecyclerView = null;
    target.tv_description = null;
    target.linShortDescription = null;
    target.tvShortDescription = null;
    target.toggleButton = null;
    target.slider = null;
    target.textviewQuantity = null;
    target.quantityDown = null;
    target.quantityLayout = null;
    target.quantitiyUp = null;
    target.qtyLayout = null;
    target.stockCount = null;
    target.addToBuyBtn = null;
    target.addtoCartBtn = null;
    target.sizeRecyclerView = null;
    target.sizeMainLayout = null;
    target.colorMainLayout = null;
    target.dynamicAttributeLayout = null;
    target.txt_quantity = null;
    target.specificationTextView = null;
    target.relTotal = null;
    target.specificationView = null;
    target.measureView = null;
    target.endDate = null;
    target.availableLayout = null;
    target.lin_add_manual = null;
    target.edt_manualtxt = null;
    target.detailsScrollview = null;
    target.tv_rating_reviews = null;
    target.tv_rating_number = null;
    target.gsmReview = null;
    target.viewLayout = null;
    target.relatedLayout = null;
    target.tv_delivery_date = null;
    target.txt_two_x = null;
    target.txt_three_x = null;
    target.txt_four_x = null;
    target.txt_total_qty_amt = null;
    target.txt_label_total_qty_amt = null;
    target.specificelayout = null;
    target.RelatedProductList = null;
    target.mmk_txxt = null;
    target.measurementView = null;
    target.tv_opening_hours = null;
    target.lin_opening_hours = null;
    target.lin_show_tical = null;
    target.notify = null;
    target.lin_qty = null;
    target.txt_vender_name = null;
    target.ll_Msg_Call = null;
    target.expandView = null;
    target.textSizeHeader = null;
    target.textColorHeader = null;
    target.productNameTextview = null;
    target.productPriceTextview = null;
    target.expandDsc = null;
    target.imgVIew = null;
    target.verified_badge_img = null;
    target.uom = null;
    target.img_add = null;
    target.img_minus = null;
    target.img_sharing = null;
    target.txt_vender_name_ = null;
    target.fixedLayoput = null;
    target.notifyLayout = null;
    target.tvOfferAmount = null;
    target.imageShowRecyclerview = null;
    target.productOldPriceTextView = null;
    target.containerLayout = null;
    target.expandCollapseTextView = null;
    target.relatedProductsCardView = null;
  }
}
