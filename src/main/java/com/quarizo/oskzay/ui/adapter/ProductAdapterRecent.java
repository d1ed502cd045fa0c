/*
 * Shows a list of products as rows with image, name, price, struck-through old price, discount
 * label, verified badge, new mark and wishlist toggle. loadData replaces the list and redraws
 * every row; onBindViewHolder fills each view from its ProductModel. Taps on a row's card reach
 * the holder's onViewClicked through the generated binding, which passes the model stored by
 * onItemBind to RecentProductClick.productClick. Wishlist taps call the add or remove callback,
 * but only when the device reports an internet connection.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterRecent extends RecyclerView.Adapter<ProductAdapterRecent.ViewHolder> {

    /**
     * Starts as an empty list; loadData swaps in the caller's own list object rather than a copy,
     * so later caller edits show only after a notify.
     */
    private List<ProductModel> recentList;
    private Context mContext;
    private View view;
    private RecentProductClick clickEvent;


    /**
     * Host callbacks: productClick for a card tap, callAddWishListApi when the toggle becomes
     * checked, removeWishlist when it becomes unchecked.
     */
    public interface RecentProductClick {
        void productClick(ProductModel res);

        void callAddWishListApi(long productID);

        void removeWishlist(long productID);
    }

    public ProductAdapterRecent(Context context, RecentProductClick clicks, View view) {
        this.view = this.view;
        mContext = context;
        this.recentList = new ArrayList<ProductModel>();
        this.clickEvent = clicks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // make the view end up with two parents.
        final View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_homepage_product_recent, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holders, final int pos) {
        // Any other exception while binding is caught, which leaves the rest of this row's views
        // as they were.
        try {
            final ProductModel data = recentList.get(pos);
            // Stores the model in the holder so a later card tap reports the product currently
            // shown, not the one that filled this recycled holder earlier.
            holders.onItemBind(recentList.get(pos));
            holders.tvProductName.setText(AppUtils.capitalizeWords(data.getName()));
            CharSequence mmkPrice;

            // The label shows only for a positive percentage, for example 15 gives "15%";
            // otherwise it is hidden so a recycled row does not keep an old value.
            if (data.getProductPrice() != null && data.getProductPrice().getDiscountPercentage() > 0) {
                holders.tvOfferPercentage.setVisibility(View.VISIBLE);
                holders.tvOfferPercentage.setText(String.valueOf(data.getProductPrice().getDiscountPercentage()) + "%");
            } else {
                holders.tvOfferPercentage.setVisibility(View.GONE);
            }
            // With no price object the price text is blanked and the old price hidden, so nothing
            // from a previous row remains.
            if (data.getProductPrice() == null) {
                holders.tvProductPrice.setText("");
                holders.tvProductOldPrice.setVisibility(View.GONE);
            } else if (data.getProductPrice().getPriceWithDiscount() != null && !data.getProductPrice().getPriceWithDiscount().isEmpty()) {
                holders.tvProductOldPrice.setVisibility(View.VISIBLE);
                mmkPrice = AppUtils.getMMKString(holders.tvProductPrice.getTextSize(), data.getProductPrice().getPriceWithDiscount(), 0);
                holders.tvProductPrice.setText(mmkPrice);

                mmkPrice = AppUtils.getMMKString(holders.tvProductOldPrice.getTextSize(), data.getProductPrice().getPrice(), 0);
                holders.tvProductOldPrice.setText(mmkPrice);

            } else {
                // Without a discount, a non-null old price is shown struck through next to the
                // current price.
                if (data.getProductPrice().getOldPrice() != null) {
                    holders.tvProductOldPrice.setVisibility(View.VISIBLE);
                    mmkPrice = AppUtils.getMMKString(holders.tvProductPrice.getTextSize(), data.getProductPrice().getPrice(), 0);
                    holders.tvProductPrice.setText(mmkPrice);

                    mmkPrice = AppUtils.getMMKString(holders.tvProductOldPrice.getTextSize(), data.getProductPrice().getOldPrice(), 0);
                    holders.tvProductOldPrice.setText(mmkPrice);
                } else {
                    // The old price text is still written from the null value, but the view is
                    // hidden right after, so only the current price is seen.
                    mmkPrice = AppUtils.getMMKString(holders.tvProductPrice.getTextSize(), data.getProductPrice().getPrice(), 0);
                    holders.tvProductPrice.setText(mmkPrice);

                    mmkPrice = AppUtils.getMMKString(holders.tvProductOldPrice.getTextSize(), data.getProductPrice().getOldPrice(), 0);
                    holders.tvProductOldPrice.setText(mmkPrice);
                    holders.tvProductOldPrice.setVisibility(View.GONE);
                }
            }
            // Recycled holders keep their toggle state, so it is reset to this product's wishlist
            // flag on every bind.
            holders.wishList.setChecked(data.getWishList());

            if(data.isVerify()){
                holders.verified_badge.setVisibility(View.VISIBLE);
            }else{
                holders.verified_badge.setVisibility(View.GONE);
            }

            // The listener is reattached on every bind so that it captures this row's data.
            // isChecked already reflects the state after the tap. When offline, the toggle is
            // put back to its previous state and nothing is called. Removal is skipped when the id
            // is 0.
            holders.wishList.setOnClickListener(v -> {
                if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                    if (holders.wishList.isChecked()) {
                        clickEvent.callAddWishListApi(data.getId());
                    } else if(data.getId() != 0) {
                        clickEvent.removeWishlist(data.getId());
                    }
                } else {
                    holders.wishList.setChecked(!holders.wishList.isChecked());
                }
            });

            // The new mark is loaded through Glide from a bundled drawable and hidden for products
            // not marked new.
            if (holders.gifMarkNew != null) {
                if (data.getMarkAsNew()) {
                    holders.gifMarkNew.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.new_3).
                            diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(holders.gifMarkNew);
                } else {
                    holders.gifMarkNew.setVisibility(View.GONE);
                }
            }

            // A missing default picture passes null to Glide instead of dereferencing the absent
            // picture model.
            Glide.with(mContext)
                    .load(data.getDefaultPictureModel() == null ? null : data.getDefaultPictureModel().getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holders.imgProductImage);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // Guards against loadData having been given null, which then shows zero rows.
        return recentList == null ? 0 : recentList.size();
    }

    /**
     * Replaces the whole list and redraws every row; there are no per-item change notifications.
     */
    public void loadData(List<ProductModel> recentList) {
        this.recentList = recentList;
        notifyDataSetChanged();
    }

    private void callApiForWishList(long productId, int qty) {
    }

    /**
     * Its view fields are filled by the generated ViewBinding class when ButterKnife.bind runs in
     * the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_productImage)
        ImageView imgProductImage;
        @BindView(R.id.button_favorite_category)
        ToggleButton wishList;
        @BindView(R.id.tv_productName)
        CustomTextView tvProductName;
        @BindView(R.id.tv_productPrice)
        CustomTextView tvProductPrice;
        @BindView(R.id.tv_productOldPrice)
        CustomTextView tvProductOldPrice;
        @BindView(R.id.tv_discount_percentage)
        TextView tvOfferPercentage;
        @BindView(R.id.gif_mark_new)
        ImageView gifMarkNew;

        @BindView(R.id.verified_badge)
        RelativeLayout verified_badge;

        /**
         * Set by onItemBind on each bind and read by onViewClicked; null until the first bind.
         */
        private ProductModel dataItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through flag is ORed in once at creation and persists across rebinds
            // because the same text view is reused.
            tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        public void onItemBind(ProductModel item) {
            this.dataItem = item;
        }


        /**
         * Reached through the binding's card listener; the switch handles only the card id, so
         * taps from other views do nothing.
         */
        @OnClick({R.id.card_total})
        public void onViewClicked(View view) {
            switch (view.getId()) {

                case R.id.card_total:
                    clickEvent.productClick(dataItem);
                    break;
            }
        }

    }
}
