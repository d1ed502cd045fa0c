/*
 * Binds featured products into the HomePageProductAdapter card layout, loading the default picture
 * with Glide and filling in the name, price and discount. The price block picks one of three
 * cases: a discounted price, an old price, or a single price. The old price is drawn struck
 * through, and the percentage badge shows only for a positive discount.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeaturedProductAdapter extends HomePageProductAdapter {
    public FeaturedProductAdapter(Context context, List<? extends BaseProductModel> list) {
        super(context, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull ProductSummaryHolder holder, int position) {
        // Every list item must be a ProductModel, or this cast throws.
        ProductModel productsList = (ProductModel) this.productsList.get(position);

        Glide.with(context).load(productsList.getDefaultPictureModel().getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder2).error(R.drawable.placeholder2)
                .fitCenter().into(holder.productImage);

        holder.productName.setText(productsList.getName());

        // With a non-empty discounted price, that price is the main price and the regular price is
        // shown struck through.
        if(productsList.getProductPrice().getPriceWithDiscount()!=null
                && !productsList.getProductPrice().getPriceWithDiscount().isEmpty()){
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(),productsList.getProductPrice().getPriceWithDiscount(),0));
            holder.productOldPrice.setText(productsList.getProductPrice().getPrice());
        } else if (productsList.getProductPrice().getOldPrice() != null) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(),productsList.getProductPrice().getPrice(),0));
            holder.productOldPrice.setText(productsList.getProductPrice().getOldPrice());
        } else {
            holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(),productsList.getProductPrice().getPrice(),0));
            // The text is still set on this branch but is hidden.
            holder.productOldPrice.setText(productsList.getProductPrice().getOldPrice());
            holder.productOldPrice.setVisibility(View.GONE);
        }

        // Example: a discount of 15 shows "15%"; 0 or less hides the badge.
        if(productsList.getProductPrice().getDiscountPercentage()>0){
            holder.productOfferPercentage.setVisibility(View.VISIBLE);
            holder.productOfferPercentage.setText( productsList.getProductPrice().getDiscountPercentage()+"%");
        }else{
            holder.productOfferPercentage.setVisibility(View.GONE);
        }

        // ORing in the flag leaves it set however often the holder is rebound.
        holder.productOldPrice.setPaintFlags(holder.productOldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
