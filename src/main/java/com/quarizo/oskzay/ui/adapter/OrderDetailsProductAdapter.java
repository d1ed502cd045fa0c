/*
 * Shows the products of one order as a list of rows. Each row shows a picture, name, attribute
 * lines with an optional colour swatch, quantity, prices, discount and rating. The caller passes
 * the product list and the order's status text once, at construction, and onBindViewHolder reads
 * both for each row. The status decides whether the write-review row is shown, and a tap on that
 * row is passed as the product id to the listener set through setOnRatingListener. Row views are
 * bound by ButterKnife into MyViewHolder, and each swatch is drawn by tinting a private copy of a
 * shared square drawable.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;

public class OrderDetailsProductAdapter extends RecyclerView.Adapter<OrderDetailsProductAdapter.MyViewHolder> {

    /**
     * Used for Glide requests, and for loading the swatch drawable with its theme.
     */
    private Context mContext;
    private ArrayList<CartProduct> cartProductList;
    /**
     * Fixed for the adapter's lifetime. Every bind tests it to decide whether to show or hide the
     * review row.
     */
    private String orderStatus;

    /**
     * Receives the product id of the row whose write-review area was tapped.
     */
    public interface OnRatingClick {
        void OnRatingClickListener(int pId);
    }

    private OnRatingClick listener;

    /**
     * Can be called before or after rows are bound, because the click handler reads this field at
     * the moment of the tap.
     */
    public void setOnRatingListener(OnRatingClick listener) {
        this.listener = listener;
    }

    public OrderDetailsProductAdapter(Context mContext,
                                      ArrayList<CartProduct> cartProductList, String orderStatus) {
        this.mContext = mContext;
        // The list is kept by reference, not copied, so changes to it appear only after the caller
        // notifies the adapter.
        this.cartProductList = cartProductList;
        this.orderStatus = orderStatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_details_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {

            final CartProduct cartModel = cartProductList.get(position);
            if (cartModel == null)
                return;

            // With no attribute info, both the attribute text and the swatch are hidden. With an
            // empty string, only the text is hidden, and the swatch still depends on
            // getColorSquaresRgb.
            if (cartModel.getAttributeInfo() != null) {
                if (cartModel.getAttributeInfo().equalsIgnoreCase("")) {
                    holder.Tv_attributeInfo.setVisibility(View.GONE);
                } else {
                    holder.Tv_attributeInfo.setVisibility(View.VISIBLE);
                    // Visibility can change again inside this call. Whitespace-only text such as
                    // "&quot;", which becomes a single space, leaves the label INVISIBLE.
                    setProductAttrInfo(holder.Tv_attributeInfo, holder.llColorAttrib, holder.iv_color_view, cartModel.getAttributeInfo());
                }

                if (cartModel.getColorSquaresRgb() != null && !cartModel.getColorSquaresRgb().equalsIgnoreCase("")) {
                    holder.llColorAttrib.setVisibility(View.VISIBLE);
                    // For example, "#FF0000" tints the square red, while text that
                    // Color.parseColor cannot read leaves the drawable's own colour.
                    selectColorCircle(holder.iv_color_view, cartModel.getColorSquaresRgb());
                } else {
                    holder.llColorAttrib.setVisibility(View.GONE);
                }

            } else {
                holder.Tv_attributeInfo.setVisibility(View.GONE);
                holder.llColorAttrib.setVisibility(View.GONE);
            }

            if (cartModel.getQuantity() > 1) {
                holder.tv_quantity.setText(String.valueOf(cartModel.getQuantity()));
            } else {
                holder.tv_quantity.setText(String.valueOf(cartModel.getQuantity()));
            }
            // A discount of exactly "0" means no offer badge, and the old price is shown only when
            // it is not the literal "0 MMK". Any other value shows the percentage with a % sign,
            // so "15" becomes "15%"; null gives an empty badge.
            if (cartModel.getDiscountPercentage() != null && cartModel.getDiscountPercentage().equalsIgnoreCase("0")) {
                if (!cartModel.getOldPrice().equalsIgnoreCase("0 MMK")) {
                    holder.tv_product_acturl_price.setText(cartModel.getUnitPrice());
                    holder.tv_actual_price.setText(cartModel.getOldPrice());
                    holder.offer.setText("");
                } else {
                    holder.tv_product_acturl_price.setText(cartModel.getUnitPrice());
                    holder.tv_actual_price.setText("");
                    holder.offer.setText("");
                }
            } else {
                holder.offer.setText(cartModel.getDiscountPercentage() != null ? cartModel.getDiscountPercentage() + "%" : "");
                holder.tv_product_acturl_price.setText(cartModel.getUnitPrice());

            }

            // Rating text and review count are set only when present, and otherwise cleared.
            if (cartModel.getRatingModel() != null && cartModel.getRatingModel().getRatingSum() != null)
                holder.tv_rating_number.setText(cartModel.getRatingModel().getRatingSum());
            else
                holder.tv_rating_number.setText("");
            if (cartModel.getRatingModel() != null && cartModel.getRatingModel().getTotalReviews() != null) {
                // For example, a total of 12 is shown as "12 Reviews".
                holder.tv_rating_reviews.setText(cartModel.getRatingModel().getTotalReviews() + " Reviews");
            } else {
                holder.tv_rating_reviews.setText("");
            }
            // Glide shows the placeholder while loading and when the load fails.
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
            if (cartModel.getPicture() != null && cartModel.getPicture().getImageUrl() != null) {
                Glide.with(this.mContext)
                        .load(cartModel.getPicture().getImageUrl())
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(holder.productImage);
            }

            // The strike-through flag is OR'd into the existing flags, so other paint flags
            // survive and rebinding a recycled row leaves the result unchanged.
            holder.tv_actual_price.setPaintFlags(holder.tv_actual_price.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);

            // This runs after the discount branch, so tv_actual_price always ends up showing
            // getActualPrice(), struck through.
            holder.tv_actual_price.setText(cartModel.getActualPrice());
            holder.productName.setText(cartModel.getProductName());
            // The status is matched by substring, against either the non-Latin label or
            // "Delivered". A delivered item offers the review row; otherwise it stays hidden.
            if (orderStatus.contains("\u103b\u1015\u100a\u1037\u1039\u1005\u1036\u102f")
                    || orderStatus.contains("Delivered")) {
                holder.lin_write_review.setVisibility(View.VISIBLE);
                holder.view_hide.setVisibility(View.VISIBLE);
            } else {
                holder.view_hide.setVisibility(View.GONE);
                holder.lin_write_review.setVisibility(View.GONE);
            }


            // Any parse failure, including a missing rating model or a non-numeric sum, leaves the
            // bar at 0. For example, "4.5" sets the rating to 4.5.
            float rating = 0;
            try {
                rating = Float.parseFloat(cartModel.getRatingModel().getRatingSum());
            } catch (Exception e) {
            }
            holder.rating.setRating(rating);
            // The listener is read at tap time, and a null listener makes the tap do nothing. The
            // lambda captures this row's product, so the id sent is the one that was bound.
            holder.lin_write_review.setOnClickListener(view -> {
                if (listener != null)
                    listener.OnRatingClickListener(cartModel.getProductId());
            });

        } catch (ClassCastException ex) {
            // Only a ClassCastException is caught here, such as one from the GradientDrawable cast
            // in selectColorCircle. Any other exception leaves onBindViewHolder.
            ex.printStackTrace();

        }

    }


    @Override
    public int getItemCount() {
        // This equals the list size, so an empty list gives 0.
        return cartProductList.size() > 0 ? cartProductList.size() : 0;
    }

    /**
     * Field names and types must match the binding class, which fills them by id when the
     * constructor calls ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_productImage)
        ImageView productImage;

        @BindView(R.id.offer)
        CustomTextView offer;

        @BindView(R.id.Tv_attributeInfo)
        CustomTextView Tv_attributeInfo;

        @BindView(R.id.tv_productName)
        CustomTextView productName;

        @BindView(R.id.tv_product_acturl_price)
        CustomTextView tv_product_acturl_price;

        @BindView(R.id.tv_actual_price)
        CustomTextView tv_actual_price;

        @BindView(R.id.tv_rating_number)
        CustomTextView tv_rating_number;

        @BindView(R.id.tv_rating_reviews)
        CustomTextView tv_rating_reviews;

        @BindView(R.id.lin_qu)
        LinearLayout row_quantity;

        @BindView(R.id.lin_write_review)
        LinearLayout lin_write_review;

        @BindView(R.id.rating)
        AppCompatRatingBar rating;

        @BindView(R.id.view_hide)
        View view_hide;

        @BindView(R.id.tv_quantity)
        CustomTextView tv_quantity;

        @BindView(R.id.llColorAttrib)
        LinearLayout llColorAttrib;

        @BindView(R.id.iv_color_view)
        ImageView iv_color_view;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field once per holder, so each later bind only updates the
            // contents of those views.
            ButterKnife.bind(this, itemView);
        }
    }

    // shows the attribute info with one attribute per line
    private void setProductAttrInfo(TextView Tv_attributeInfo, LinearLayout llColorAttrib, ImageView iv_color_view, String attributeInfo) {
        // Turns "&quot;" into a space and puts each "<br />" part on its own line, with no
        // trailing newline. E.g. "Size: L<br />Color: Red" becomes "Size: L\nColor: Red".
        // Whitespace-only text makes the label INVISIBLE, so it keeps its space.
        StringBuilder textHtml = new StringBuilder();
        if (attributeInfo != null) {
            if (attributeInfo.contains("&quot;")) {
                attributeInfo = attributeInfo.replace("&quot;", " ");
            }
        }
        // A null string skips both the replacement and the split, so there are no parts and the
        // label becomes INVISIBLE.
        String[] colorNameFiltered = new String[0];
        if (attributeInfo != null) {
            // Only the exact separator "<br />" splits the text; other forms of the tag stay in
            // it.
            colorNameFiltered = attributeInfo.split("<br />");
        }
        for (int i = 0; i < colorNameFiltered.length; i++) {
            if (i == colorNameFiltered.length - 1) {
                textHtml.append(colorNameFiltered[i]);
                textHtml.append("");
            } else {
                textHtml.append(colorNameFiltered[i]);
                textHtml.append("\n");
            }
        }
        if (!textHtml.toString().trim().isEmpty()) {
            Tv_attributeInfo.setVisibility(View.VISIBLE);
            Tv_attributeInfo.setText(textHtml.toString());
        } else {
            Tv_attributeInfo.setVisibility(View.INVISIBLE);
        }

    }

    private void getColorAttrib(String textHtml, LinearLayout llColorAttrib, ImageView iv_color_view) {
        try {
            String attValue = textHtml.replaceAll("\\<.*?\\>", ", ");
            Log.e("Attribute", "setAttributeValue: " + attValue);
            String colorCode = "";
            if (attValue.contains("#")) {
                colorCode = attValue.substring(attValue.lastIndexOf("#"));
                Log.e("Color code", "attribute color: " + colorCode);
            } else {
                llColorAttrib.setVisibility(View.GONE);
            }

            if (attValue.contains("ColorSquaresRgb")) {
                selectColorCircle(iv_color_view, colorCode);
            }
        } catch (Exception e) {
            Log.e("setAttributeValue", "setAttributeValue: " + e.getMessage(), e);
        }

    }

    /**
     * Tints a copy of bg_color_square with the colour text s and sets the result as the view's
     * background.
     */
    private void selectColorCircle(ImageView textDrawable, String s) {
        GradientDrawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mutate() gives this view its own drawable state, so tinting one swatch does not
            // recolour other views that use the same resource. The overload that takes a theme
            // exists from Lollipop on.
            drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.bg_color_square, mContext.getTheme()).mutate();
        } else {
            drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.bg_color_square).mutate();
        }
        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read. That
            // exception is swallowed, and the square keeps the resource's colour.
            drawable.setColor(Color.parseColor(s));
        } catch (Exception e) {

        }
        textDrawable.setBackground(drawable);
    }
}
