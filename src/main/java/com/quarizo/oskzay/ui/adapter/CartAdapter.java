package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of cart lines (image, name, unit price, quantity, attributes). A row tap goes to
 * the OnItemClickListener with the row position. Subclasses (wishlist, checkout) keep the list,
 * context and fragment and bring their own rows.
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnSaveItemClickListener {
        void onItemClick(CartProduct product);
    }

    public List<CartProduct> products;
    protected Context context;
    Fragment fragment;
    CartProduct productModel = null;
    OnItemClickListener mItemClickListener;

    /**
     * The list is kept by reference; null gives an empty list.
     */
    public CartAdapter(Context context, List<CartProduct> products, Fragment fragment, PreferenceService preferenceService) {
        this.context = context;
        this.products = products != null ? products : new ArrayList<>();
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_product, parent, false);
        return new CartItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartProduct product = products.get(position);
        CartItemHolder itemHolder = (CartItemHolder) holder;
        itemHolder.productName.setText(product.getProductName());
        itemHolder.productPrice.setText(AppUtils.getMMKString(itemHolder.productPrice.getTextSize(), product.getUnitPrice(), 0));
        itemHolder.productQuantity.setText(context.getString(R.string.quantity) + " " + product.getQuantity());
        // "Color: Red<br />Size: M" is shown as two lines.
        String attributes = AppUtils.cutNull(product.getAttributeInfo()).replace("&quot;", " ").replace("<br />", "\n").trim();
        itemHolder.productAttributes.setVisibility(attributes.isEmpty() ? View.GONE : View.VISIBLE);
        itemHolder.productAttributes.setText(attributes);
        if (product.getPicture() != null) {
            Glide.with(context).load(product.getPicture().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(itemHolder.productImage);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class CartItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView productImage;
        TextView productName;
        TextView productPrice;
        TextView productQuantity;
        TextView productAttributes;

        CartItemHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_productImage);
            productName = itemView.findViewById(R.id.tv_productName);
            productPrice = itemView.findViewById(R.id.tv_productPrice);
            productQuantity = itemView.findViewById(R.id.tv_product_quantity);
            productAttributes = itemView.findViewById(R.id.tvAttributes);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
