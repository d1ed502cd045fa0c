/*
 * Shows a list of products in one of four item layouts, draws null entries as a loading spinner,
 * and can narrow the list by a search text. ViewFormat, set by the three-argument constructor,
 * chooses the layout for every non-null item through getItemViewType. onBindViewHolder fills in
 * the name, prices, discount badge, verified badge, new-item animation and picture. The filter
 * searches a copy of the list taken at construction, then publishes its matches by replacing
 * products and redrawing. Row taps reach the OnItemClickListener with the tapped position.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The values are 0 for grid, 1 for list, 2 for single and 3 for the homepage layout. This
     * value is returned as the view type for every non-null item.
     */
    public int ViewFormat = 0;
    /**
     * The list currently shown. The filter replaces it with its result list.
     */
    public List<ProductModel> products;
    protected Context context;
    /**
     * The view type for null entries, which are drawn as a progress spinner.
     */
    private static final int VIEW_PROG = 4;
    private String TAG = ProductAdapter.class.getSimpleName();
    private boolean[] checkedTracks;
    /**
     * A copy of the constructor's list. The filter always searches this list, never products.
     */
    private List<ProductModel> filteredData;

    /**
     * products keeps the passed list itself, while filteredData gets its own copy. If products is
     * null, size() throws before either field is set, the exception is only printed, and products
     * stays the empty list made first.
     */
    public ProductAdapter(Context context, List products) {
        try {
            this.products = (List<ProductModel>) new ArrayList<ProductModel>();
            checkedTracks = new boolean[products.size()];
            this.products = products;
            this.context = context;
            Log.d("AdapterSize", products.size() + "");
            filteredData = new ArrayList<>();
            filteredData.addAll(products);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ProductAdapter(Context context, List products, int ViewForm) {
        // Runs the two-argument constructor first, so the layout choice is applied to an adapter
        // that already holds its list.
        this(context, products);
        this.ViewFormat = ViewForm;
    }

    public void addAll(List<ProductModel> list) {
        // Adds only to the shown list. filteredData is left unchanged, so a later filter does not
        // search these items, and the caller must notify the adapter.
        this.products.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 to 3 choose a layout here. VIEW_PROG returns early with a spinner holder.
        int layout = 0;
        if (viewType == 0) {
            layout = R.layout.item_products_grid;
        } else if (viewType == 1) {
            layout = R.layout.item_product_list;
        } else if (viewType == 2) {
            layout = R.layout.item_product_single;
        } else if (viewType == 3) {
            layout = R.layout.item_homepage_product;
        } else if (viewType == VIEW_PROG) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ProductSummaryHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the spinner. For example, with ViewFormat 1, the list [p1, p2,
        // null] gives the types 1, 1 and 4.
        return products.get(position) != null ? ViewFormat : VIEW_PROG;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Spinner rows skip all product binding; only their bar is made indeterminate.
            if (holder instanceof ProductSummaryHolder) {
                ProductModel entroProduct = products.get(position);
                ProductSummaryHolder vItemHolder = (ProductSummaryHolder) holder;
                vItemHolder.productName.setText(AppUtils.capitalizeWords(entroProduct.getName()));

                // A positive percentage shows the badge, so 20 becomes "20%". Zero or less hides
                // the badge.
                if (entroProduct.getProductPrice().getDiscountPercentage() > 0) {
                    vItemHolder.offerPercentage.setVisibility(View.VISIBLE);
                    vItemHolder.offerPercentage.setText(entroProduct.getProductPrice().getDiscountPercentage() + "%");

                } else {
                    vItemHolder.offerPercentage.setVisibility(View.GONE);
                }
                // There are three price cases. A non-empty discounted price is shown with the
                // regular price struck through. Otherwise, an old price, when present, is shown
                // struck through beside the price. With neither, only the price is shown and the
                // old-price view is hidden.
                if (entroProduct.getProductPrice().getPriceWithDiscount() != null &&
                        !entroProduct.getProductPrice().getPriceWithDiscount().isEmpty()) {
                    vItemHolder.productOldPrice.setVisibility(View.VISIBLE);

                    vItemHolder.productPrice.setText(AppUtils.getMMKString(
                            vItemHolder.productPrice.getTextSize(),
                            entroProduct.getProductPrice().getPriceWithDiscount(), 0));
                    vItemHolder.productOldPrice.setText(AppUtils
                            .getMMKString(vItemHolder.productOldPrice.getTextSize(),
                                    entroProduct.getProductPrice().getPrice(), 0));
                } else if (entroProduct.getProductPrice().getOldPrice() != null) {
                    vItemHolder.productOldPrice.setVisibility(View.VISIBLE);
                    vItemHolder.productPrice.setText(AppUtils.getMMKString(
                            vItemHolder.productPrice.getTextSize(),
                            entroProduct.getProductPrice().getPrice(), 0));
                    vItemHolder.productOldPrice.setText(AppUtils.getMMKString(
                            vItemHolder.productOldPrice.getTextSize(),
                            entroProduct.getProductPrice().getOldPrice(), 0));
                } else {
                    vItemHolder.productPrice.setText(AppUtils.getMMKString(
                            vItemHolder.productPrice.getTextSize(),
                            entroProduct.getProductPrice().getPrice(), 0));
                    vItemHolder.productOldPrice.setText(AppUtils.getMMKString(
                            vItemHolder.productOldPrice.getTextSize(),
                            entroProduct.getProductPrice().getOldPrice(), 0));
                    vItemHolder.productOldPrice.setVisibility(View.GONE);
                }
                if (entroProduct.isVerify()) {
                    vItemHolder.verified_badge.setVisibility(View.VISIBLE);
                } else {
                    vItemHolder.verified_badge.setVisibility(View.GONE);
                }

                // findViewById returns null when the inflated layout has no gif_mark_new, so the
                // new-item animation is skipped for such layouts.
                if (vItemHolder.gif_mark_new != null) {
                    if (entroProduct.getMarkAsNew()) {
                        vItemHolder.gif_mark_new.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(R.drawable.new_3)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder)
                                .into(vItemHolder.gif_mark_new);
                    } else {
                        vItemHolder.gif_mark_new.setVisibility(View.GONE);
                    }
                }

                // The picture is loaded on every bind, with a placeholder while loading and on
                // failure. Glide replaces any earlier load into the recycled view.
                Glide.with(this.context)
                        .load(entroProduct.getDefaultPictureModel().getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(vItemHolder.productImage);

            } else {
                ((ProductAdapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        } catch (ClassCastException ex) {
            // Only ClassCastException is caught and logged; any other exception leaves the method.
            Log.d(TAG, "Exception---: " + ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (products == null)
            return 0;
        return products.size();
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        ProgressViewHolder(View v) {
            super(v);
            // item_progress must contain progressBar1, because the bar is used on every bind of
            // this holder.
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Shared by all product holders and read on each tap, so it can be set at any time.
     */
    private OnItemClickListener mItemClickListener;

    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView productImage;
        private CheckBox fav;
        private CustomTextView productPrice;
        private CustomTextView productName;
        private CustomTextView productOldPrice;
        protected CustomTextView offerPercentage;
        private RelativeLayout verified_badge;
        private ImageView gif_mark_new;

        public ProductSummaryHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_productImage);
            productPrice = itemView.findViewById(R.id.tv_productPrice);
            verified_badge = itemView.findViewById(R.id.verified_badge);
            productName = itemView.findViewById(R.id.tv_productName);
            productOldPrice = itemView.findViewById(R.id.tv_productOldPrice);
            offerPercentage = itemView.findViewById(R.id.tv_offerPercentage);
            // Set once per holder, so every later bind shows the old price struck through.
            productOldPrice.setPaintFlags(productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
            gif_mark_new = itemView.findViewById(R.id.gif_mark_new);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getPosition() gives the holder's position at the time of the tap. After
                // filtering, that position indexes into the filtered products.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }


    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android's Filter runs performFiltering on a worker thread
        // and publishResults on the UI thread.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constranit) {
                FilterResults results = new FilterResults();
                //If there's nothing to filter on, return the original data for your list
                if (constranit == null || constranit.length() == 0) {
                    // An empty query restores the full copy taken at construction.
                    results.values = filteredData;
                    results.count = filteredData.size();
                } else {

                    // If filteredData is null, values stay null, so products becomes null, which
                    // getItemCount treats as an empty list.
                    if (filteredData != null) {
                        List<ProductModel> resultsData = new ArrayList<>();
                        for (ProductModel data : filteredData) {
                            // The price is turned into text and matched case-sensitively, while
                            // the name match ignores case. For example, the query "500" matches a
                            // price of 15000, and "SHOE" matches "Running shoe".
                            String price = data.getProductPrice().getPrice()  + "";
                            if (data.getName().toLowerCase().contains(constranit.toString().toLowerCase())
                                    || price.contains(constranit)) {
                                resultsData.add(data);
                            }
                        }
                        results.values = resultsData;
                        results.count = resultsData.size();
                    }
                }
                return results;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // products now points at the result list or at filteredData itself, not at a copy.
                products = (List<ProductModel>) results.values;
                // Redraws every row, since any position may have changed.
                notifyDataSetChanged();
            }
        };
    }

}
