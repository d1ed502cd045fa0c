/*
 * Shows products as recycler rows with a name, price, old price, discount, verified badge and an
 * optional new-item marker, and reports a tapped row to a RecentProductClick callback. loadData
 * replaces the whole list and redraws it. onBindViewHolder reads one product per position and
 * fills a ViewHolder whose views are bound through ButterKnife. Each holder keeps the product it
 * last showed, so its click handler passes that product to the callback given in the constructor.
 * Product and marker images are loaded with Glide.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeProductAdapterRecent extends RecyclerView.Adapter<HomeProductAdapterRecent.ViewHolder> {

    private Context mContext;
    private List<ProductModel> recentList;
    private RecentProductClick clickEvent;

    /**
     * product adapter constructor
     * @param context
     */
    public HomeProductAdapterRecent(Context context, RecentProductClick clickEvent) {
        this.mContext = context;
        // The list starts empty, so getItemCount returns 0 until loadData supplies products.
        recentList = new ArrayList<>();
        this.clickEvent = clickEvent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_homepage_product_recent_home,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception stops binding for this row and is logged. Every step after the failing
        // one is skipped, so their order matters.
        try {
            final ProductModel dataItem = recentList.get(position);
            // The product is stored before any step that can throw, so a tap on the row reports
            // this position's product even if the rest of the binding fails.
            holder.onItemBind(dataItem);
            // Clear what a recycled row shows, so a step that fails leaves nothing from another product.
            holder.tvProductName.setText("");
            holder.tvProductPrice.setText("");
            holder.tvProductOldPrice.setVisibility(View.GONE);
            holder.tvOfferPercentage.setVisibility(View.GONE);
            holder.verified_badge.setVisibility(View.GONE);
            if (holder.gifMarkNew != null) {
                holder.gifMarkNew.setVisibility(View.GONE);
            }
            // Cancels any Glide load still running for this image view from an earlier product, so
            // a late response cannot replace this row's image.
            Glide.clear(holder.imgProductImage);
            holder.imgProductImage.setImageResource(R.drawable.placeholder);
            holder.tvProductName.setText(AppUtils.capitalizeWords(dataItem.getName()));

            // A percentage of 15 shows as "15%"; zero or below keeps the badge hidden.
            if (dataItem.getProductPrice().getDiscountPercentage() > 0) {
                holder.tvOfferPercentage.setVisibility(View.VISIBLE);
                holder.tvOfferPercentage.setText(dataItem.getProductPrice().getDiscountPercentage() + "%");
            } else {
                holder.tvOfferPercentage.setVisibility(View.GONE);
            }

            // There are three cases. A non-empty discounted price shows as the main price, with
            // the regular price struck through beside it. Otherwise a non-null old price shows
            // beside the regular price. Otherwise only the regular price shows. For example, price
            // 5000 with discounted price 4000 shows 4000, with 5000 struck through.
            if (dataItem.getProductPrice().getPriceWithDiscount() != null && !dataItem.getProductPrice().getPriceWithDiscount().isEmpty()) {
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(AppUtils.getMMKString(holder.tvProductPrice.getTextSize(), dataItem.getProductPrice().getPriceWithDiscount(), 0));
                holder.tvProductOldPrice.setText(AppUtils.getMMKString(holder.tvProductOldPrice.getTextSize(), dataItem.getProductPrice().getPrice(), 0));
            } else {
                if (dataItem.getProductPrice().getOldPrice() != null) {
                    holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                    holder.tvProductPrice.setText(AppUtils.getMMKString(holder.tvProductPrice.getTextSize(), dataItem.getProductPrice().getPrice(), 0));
                    holder.tvProductOldPrice.setText(AppUtils.getMMKString(holder.tvProductOldPrice.getTextSize(), dataItem.getProductPrice().getOldPrice(), 0));
                } else {
                    holder.tvProductPrice.setText(AppUtils.getMMKString(holder.tvProductPrice.getTextSize(), dataItem.getProductPrice().getPrice(), 0));
                    holder.tvProductOldPrice.setText(AppUtils.getMMKString(holder.tvProductOldPrice.getTextSize(), dataItem.getProductPrice().getOldPrice(), 0));
                    holder.tvProductOldPrice.setVisibility(View.GONE);
                }
            }

            if (dataItem.isVerify()) {
                holder.verified_badge.setVisibility(View.VISIBLE);
            } else {
                holder.verified_badge.setVisibility(View.GONE);
            }

            if(holder.gifMarkNew !=  null) {
                if (dataItem.getMarkAsNew()) {
                    holder.gifMarkNew.setVisibility(View.VISIBLE);
                    // DiskCacheStrategy.ALL keeps both the source and the transformed image on
                    // disk, so later rows marked new reuse the cached drawable.
                    Glide.with(mContext)
                            .load(R.drawable.new_3)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(holder.gifMarkNew);
                } else {
                    holder.gifMarkNew.setVisibility(View.GONE);
                }
            }

            // This is the last step, so an exception in any earlier step skips the product image
            // and leaves the placeholder set above.
            Glide.with(mContext)
                    .load(dataItem.getDefaultPictureModel().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imgProductImage);

        } catch (Exception e) {
            Log.e("HomeProductAdapterRecent", "Failed to bind product row", e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as loadData(null) would leave it, counts as zero rows.
        return recentList == null ? 0 : recentList.size();
    }

    /**
     * product list adapter data bind method
     * @param dataList
     */
    public void loadData(List<ProductModel> dataList) {
        // Keeps the caller's list itself rather than a copy, so later changes to it appear only
        // after another notify call.
        recentList = dataList;
        // Redraws every row, since no per-item change information is kept.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The product last passed to onItemBind; it is null until the first bind and is read on
         * each click.
         */
        private ProductModel dataItem;

        @BindView(R.id.img_productImage)
        ImageView imgProductImage;
        @BindView(R.id.tv_productName)
        CustomTextView tvProductName;
        @BindView(R.id.tv_productPrice)
        CustomTextView tvProductPrice;
        @BindView(R.id.tv_productOldPrice)
        CustomTextView tvProductOldPrice;
        @BindView(R.id.tv_offerPercentage)
        CustomTextView tvOfferPercentage;
        @BindView(R.id.gif_mark_new)
        ImageView gifMarkNew;
        @BindView(R.id.verified_badge)
        RelativeLayout verified_badge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they must be set before the paint flags
            // below are read.
            ButterKnife.bind(this,itemView);

            // Adds strike-through once per holder; the flag stays on the view across recycling, so
            // binding does not need to set it again.
            tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void onItemBind(ProductModel dataItem){
            this.dataItem = dataItem;
        }

        @OnClick({R.id.lin_root})
        public void onViewClicked(View view) {
            // Only the root container is wired to this handler, so the id check passes for every
            // click routed here.
            if (view.getId() == R.id.lin_root){
                clickEvent.productClick(dataItem);
            }
        }
    }

    public interface RecentProductClick {
        void productClick(ProductModel dataItem);
    }
}
