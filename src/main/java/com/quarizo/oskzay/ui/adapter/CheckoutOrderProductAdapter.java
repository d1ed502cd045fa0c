/*
 * Renders each cart product as a checkout row on top of CartAdapter, using the products, context
 * and mItemClickListener it inherits. Binding fills the name and coloured label/value pairs for
 * price, quantity and delivery days, picks one of three ways to show the old price, loads the
 * picture with Glide, warns when the quantity exceeds stock, and formats the attribute lines. A
 * tap anywhere on a row forwards its position to the inherited click listener.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.List;

public class CheckoutOrderProductAdapter extends CartAdapter {

    private String TAG = CheckoutOrderProductAdapter.class.getSimpleName();
    /**
     * Set only through the five-argument constructor; the four-argument one leaves it false.
     */
    boolean isProductRemovable;

    public CheckoutOrderProductAdapter(Context context, List products, Fragment fragment, PreferenceService pref) {
        super(context, products, fragment, pref);
    }

    public CheckoutOrderProductAdapter(Context context, List products,
                                       Fragment fragment, boolean isProductRemovable,PreferenceService pref) {
        super(context, products, fragment, pref);
        this.isProductRemovable = isProductRemovable;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_product, parent, false);
        return new ProductSummaryHolder(header);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ClassCastException and NumberFormatException are caught and logged; a row that
        // fails part way keeps what was set before the failure, and recycled content for the rest.
        try {
            // Holders of any other type are left unbound.
            if (holder instanceof ProductSummaryHolder) {
                CartProduct product = products.get(position);
                ProductSummaryHolder genericViewHolder = (ProductSummaryHolder) holder;
                genericViewHolder.productName.setText(product.getProductName());

                // Only the price value goes through getMMKString and takes the accent colour; the
                // other pairs use the secondary text colour.
                addMultiColoredTextInView(context.getString(R.string.price) + ": ", product.getUnitPrice(), genericViewHolder.productPrice, R.color.accentDark);

                // Unlike the price and delivery labels, no ": " is appended here; a space before
                // the number separates label and value.
                addMultiColoredTextInView(context.getString(R.string.quantity), " " + product.getQuantity(), genericViewHolder.productQuantity);

                addMultiColoredTextInView(context.getString(R.string.delivered_on) + ": ", "" + product.getDeliveryDays(), genericViewHolder.tvDeliveryDate);

                // The discount is parsed with Integer.parseInt, so a non-numeric value throws
                // NumberFormatException, which the handler below catches. Zero discount with an old
                // price starting with "0" hides the old price; a positive discount strikes through
                // getPrice and shows e.g. "15" as "15%"; anything else strikes through
                // getOldPrice.
                genericViewHolder.tvOffer.setVisibility(View.GONE);
                if (product.getDiscountPercentage() != null &&
                        Integer.parseInt(product.getDiscountPercentage()) == 0 && product.getOldPrice() != null &&
                        product.getOldPrice().startsWith("0")) {
                    genericViewHolder.tvOldPrice.setVisibility(View.GONE);

                } else if (product.getDiscountPercentage() != null &&
                        Integer.parseInt(product.getDiscountPercentage()) > 0) {
                    genericViewHolder.tvOldPrice.setVisibility(View.VISIBLE);
                    genericViewHolder.tvOldPrice.setPaintFlags(genericViewHolder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    genericViewHolder.tvOldPrice.setText(AppUtils.getMMKString(genericViewHolder.tvOldPrice.getTextSize(), product.getPrice(), 0));
                    genericViewHolder.tvOffer.setVisibility(View.VISIBLE);
                    genericViewHolder.tvOffer.setText(product.getDiscountPercentage() + "%");
                } else {
                    genericViewHolder.tvOldPrice.setVisibility(View.VISIBLE);
                    genericViewHolder.tvOldPrice.setPaintFlags(genericViewHolder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    genericViewHolder.tvOldPrice.setText(AppUtils.getMMKString(genericViewHolder.tvOldPrice.getTextSize(), product.getOldPrice(), 0));

                }

                // DiskCacheStrategy.ALL caches both the downloaded and the resized image, and the
                // placeholder shows until loading ends. getPicture must not be null, since that
                // exception is not among those caught.
                Glide.with(context)
                        .load(product.getPicture().getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                        .into(genericViewHolder.productImage);

                // A row is flagged when more is ordered than is in stock, e.g. quantity 3 against
                // 2 available; the first warning shows if the product has any, otherwise the
                // out-of-stock string. The else branch hides it again on recycled rows.
                if (products.get(position).getQuantity() > products.get(position).getAvailableQuantity()) {
                    genericViewHolder.tvStockMsg.setVisibility(View.VISIBLE);
                    genericViewHolder.tvStockMsg.setText(products.get(position).getWarnings() != null &&
                            products.get(position).getWarnings().size() > 0
                            ? products.get(position).getWarnings().get(0).toString() : context.getString(R.string.out_of_stock));

                } else {
                    genericViewHolder.tvStockMsg.setVisibility(View.GONE);
                }

                // Runs last, so a failure earlier in the row skips the attribute line too.
                setProductAttrInfo(genericViewHolder, products.get(position).getAttributeInfo());
            }
        } catch (ClassCastException | NumberFormatException ex) {
            Log.d(TAG, "Exception ---:" + ex.getMessage());
        }
    }

    /**
     * attributeInfo must not be null. Lines are split on "<br />" and "&quot;" becomes a space,
     * e.g. "Color: Red<br />Size: M" shows as "Color: Red\nSize: M". Empty input is GONE; input
     * that is only whitespace stays INVISIBLE and keeps its space.
     */
    private void setProductAttrInfo(ProductSummaryHolder holder, String attributeInfo) {
        if (attributeInfo.isEmpty()) {
            holder.tvAttributes.setVisibility(View.GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            if (attributeInfo.contains("&quot;")) {
                attributeInfo = attributeInfo.replace("&quot;", " ");
            }
            // split takes a regex, but this separator has no special characters so it matches
            // literally; trailing empty pieces are dropped, so "Color: Red<br />" gives just
            // "Color: Red".
            String[] words = attributeInfo.split("<br />");
            for (int i = 0; i < words.length; i++) {
                // No newline follows the last piece.
                if (i == words.length - 1) {
                    sb.append(words[i]);
                    sb.append("");
                } else {
                    sb.append(words[i]);
                    sb.append("\n");
                }
            }
            if (sb.toString().trim().isEmpty()) {
                holder.tvAttributes.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAttributes.setVisibility(View.VISIBLE);
                holder.tvAttributes.setText(sb.toString());
            }
        }

    }

    /**
     * Sets the first text in the primary text colour, then appends the second in the secondary
     * colour; append keeps the first span, so both colours show in one view.
     */
    private void addMultiColoredTextInView(String text1, String text2, TextView v) {
        Spannable spannable = new SpannableString(text1);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textPrimaryColor)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannable);

        spannable = new SpannableString(text2);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textSecondarColor)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.append(spannable);
    }

    /**
     * Like the overload above, but the second text is first formatted by getMMKString with third
     * argument 1 and then coloured with the given colour resource, e.g. R.color.accentDark for the
     * price.
     */
    private void addMultiColoredTextInView(String text1, String text2, TextView v, int color) {
        Spannable spannable = new SpannableString(text1);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textPrimaryColor)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannable);

        spannable = AppUtils.getMMKString(v.getTextSize(), text2, 1);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.append(spannable);
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor, and the whole row is the click
     * target.
     */
    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_productImage)
        ImageView productImage;

        @BindView(R.id.tv_productPrice)
        CustomTextView productPrice;

        @BindView(R.id.tv_productName)
        CustomTextView productName;

        @BindView(R.id.tv_product_quantity)
        CustomTextView productQuantity;

        @BindView(R.id.tv_delivery_date)
        CustomTextView tvDeliveryDate;

        @BindView(R.id.tv_stock_msg)
        CustomTextView tvStockMsg;

        @BindView(R.id.tvAttributes)
        CustomTextView tvAttributes;

        @BindView(R.id.tvOldPrice)
        CustomTextView tvOldPrice;

        @BindView(R.id.tvOffer)
        CustomTextView tvOffer;

        public ProductSummaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the row's current adapter position, not the product, to the inherited
            // listener when one is set.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
