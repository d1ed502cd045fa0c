package com.quarizo.oskzay.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.ProductPrice;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured products of the "view all" screen. A row tap opens the product; the heart adds the
 * product to the wishlist or takes it off through OnViewClick. The screen sorts and filters
 * homePageProductResponses in place and reloads it through loadData.
 */
public class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.ViewHolder> {

    public List<ProductModel> homePageProductResponses;
    private Context mContext;
    private OnViewClick onViewClick;

    public ViewAllAdapter(OnViewClick onViewClick, Context context, List<ProductModel> homePageProductResponses) {
        this.onViewClick = onViewClick;
        this.mContext = context;
        this.homePageProductResponses = homePageProductResponses != null ? homePageProductResponses : new ArrayList<>();
    }

    /**
     * Keeps the given list object, so later in-place sorts of it show after the next notify.
     */
    public void loadData(List<ProductModel> productModels) {
        this.homePageProductResponses = productModels != null ? productModels : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductModel model = homePageProductResponses.get(position);
        holder.productModel = model;
        holder.tvProductName.setText(AppUtils.capitalizeWords(model.getName()));

        ProductPrice price = model.getProductPrice();
        if (price != null) {
            if (price.getDiscountPercentage() > 0) {
                holder.tvOfferPercentage.setVisibility(View.VISIBLE);
                holder.tvOfferPercentage.setText(price.getDiscountPercentage() + "%");
            } else {
                holder.tvOfferPercentage.setVisibility(View.GONE);
            }
            if (price.getPriceWithDiscount() != null && !price.getPriceWithDiscount().isEmpty()) {
                holder.tvProductPrice.setText(AppUtils.getMMKString(holder.tvProductPrice.getTextSize(), price.getPriceWithDiscount(), 0));
                holder.tvProductOldPrice.setText(AppUtils.getMMKString(holder.tvProductOldPrice.getTextSize(), price.getPrice(), 0));
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
            } else if (price.getOldPrice() != null) {
                holder.tvProductPrice.setText(AppUtils.getMMKString(holder.tvProductPrice.getTextSize(), price.getPrice(), 0));
                holder.tvProductOldPrice.setText(AppUtils.getMMKString(holder.tvProductOldPrice.getTextSize(), price.getOldPrice(), 0));
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvProductPrice.setText(AppUtils.getMMKString(holder.tvProductPrice.getTextSize(), price.getPrice(), 0));
                holder.tvProductOldPrice.setVisibility(View.GONE);
            }
        } else {
            holder.tvOfferPercentage.setVisibility(View.GONE);
            holder.tvProductPrice.setText("");
            holder.tvProductOldPrice.setVisibility(View.GONE);
        }

        holder.verifiedBadge.setVisibility(model.isVerify() ? View.VISIBLE : View.GONE);
        if (Boolean.TRUE.equals(model.getMarkAsNew())) {
            holder.gifMarkNew.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.new_3).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.gifMarkNew);
        } else {
            holder.gifMarkNew.setVisibility(View.GONE);
        }
        if (model.getDefaultPictureModel() != null) {
            Glide.with(mContext).load(model.getDefaultPictureModel().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imgProductImage);
        } else {
            holder.imgProductImage.setImageResource(R.drawable.placeholder);
        }

        holder.fav.setVisibility(View.VISIBLE);
        holder.fav.setChecked(Boolean.TRUE.equals(model.getWishList()));
    }

    @Override
    public int getItemCount() {
        return homePageProductResponses == null ? 0 : homePageProductResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProductImage;
        ImageView gifMarkNew;
        CustomTextView tvProductName;
        CustomTextView tvProductPrice;
        CustomTextView tvProductOldPrice;
        CustomTextView tvOfferPercentage;
        RelativeLayout verifiedBadge;
        CheckBox fav;
        private ProductModel productModel;

        ViewHolder(View itemView) {
            super(itemView);
            imgProductImage = itemView.findViewById(R.id.img_productImage);
            gifMarkNew = itemView.findViewById(R.id.gif_mark_new);
            tvProductName = itemView.findViewById(R.id.tv_productName);
            tvProductPrice = itemView.findViewById(R.id.tv_productPrice);
            tvProductOldPrice = itemView.findViewById(R.id.tv_productOldPrice);
            tvOfferPercentage = itemView.findViewById(R.id.tv_offerPercentage);
            verifiedBadge = itemView.findViewById(R.id.verified_badge);
            fav = itemView.findViewById(R.id.fav);
            tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            itemView.setOnClickListener(v -> onViewClick.OnViewClicked(productModel));
            // The CheckBox has already flipped when its click arrives. Offline, it flips back and
            // nothing is sent.
            fav.setOnClickListener(v -> {
                if (productModel == null) {
                    return;
                }
                if (!new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                    fav.setChecked(!fav.isChecked());
                    return;
                }
                productModel.setWishList(fav.isChecked());
                if (fav.isChecked()) {
                    onViewClick.addToCart(productModel.getId());
                } else {
                    onViewClick.removeCart(productModel.getId());
                }
            });
        }
    }

    public interface OnViewClick {
        /** Adds the product to the wishlist (shopping cart type 2). */
        void addToCart(long productId);

        /** Takes the product off the wishlist. */
        void removeCart(long productId);

        void OnViewClicked(BaseProductModel model);
    }
}
