/*
 * Shows products in a grid and asks for the next page as the user nears the end. If the
 * RecyclerView uses a GridLayoutManager, the constructor adds a scroll listener that bumps
 * currentPage, calls onLoadMore and sets loading once the last visible item is within
 * visibleThreshold of the end and pages remain. The host must call setLoaded after appending that
 * page, or no later page is requested. A loading row is a null entry added by showLoader and
 * removed by hideLoader, and getItemViewType turns it into a progress row. Product taps go to
 * OnProductClickListener; the favourite icon only shows a toast.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This class can be used to populate product recycler-view.
 * When user scrolled the list to the bottom, Listener will call to fetch for more data
 */

public class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Called with the page number to fetch; may be null, in which case pages are still counted but
     * nothing is fetched.
     */
    private OnLoadMoreListener loadMoreListener;
    /**
     * If productClickListener is set from the activity/fragment, user will be notified when
     * user tap a product
     */
    private OnProductClickListener productClickListener;

    /*Pagination*/
    private boolean loading;
    /**
     * Number of items from the end at which the next page is requested, for example with 20 items
     * a last visible index of 18 gives 20 <= 20 and triggers.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    /**
     * currentPage starts at 1 because the constructor's list is taken as the first page; totalPage
     * caps how far currentPage can advance.
     */
    private int currentPage = 1, totalPage = 1;
    private List<ProductModel> productList = new ArrayList<>();
    private Context context;

    public ProductListAdapter(Context context, List<ProductModel> list, RecyclerView recyclerView, int totalPage) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not appear; a null list fails here.
        productList.addAll(list);
        this.context = context;
        this.totalPage = totalPage;
        // Only grid layout managers get a scroll listener; with any other manager onLoadMore is
        // never called.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Trace: 10 items, last visible index 8, threshold 2, so 10 <= 10 holds; with
                    // currentPage 1 and totalPage 3, page 2 is requested and loading blocks
                    // further requests until setLoaded.
                    if (!loading && (totalItemCount <= (lastVisibleItem + visibleThreshold)) && currentPage < totalPage) {
                        currentPage++;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(currentPage);
                        }
                        // loading is set even without a listener, so it stays true until setLoaded
                        // is called.
                        loading = true;
                    }
                }
            });

        }
    }


    /**
     * Appends a null placeholder without notifying; the row appears on the caller's next notify
     * call.
     */
    public void showLoader() {
        productList.add(null);
    }

    /**
     * Removes the last entry whatever it holds, so it must follow showLoader; on an empty list the
     * index is -1 and remove throws. The new size equals the removed index.
     */
    public void hideLoader() {
        productList.remove(productList.size() - 1);
        notifyItemRemoved(productList.size());
    }


    /**
     * Appends without notifying, so the caller must notify the adapter for the rows to appear.
     */
    public void addMoreProducts(List<ProductModel> newList) {
        if (this.productList == null) {
            this.productList = new ArrayList<>();
        }
        this.productList.addAll(newList);
    }

    /**
     * Resets paging to one page of one and empties the list; the loading flag is left unchanged.
     */
    public void resetList() {
        if (productList != null) {
            currentPage = 1;
            totalPage = 1;
            productList.clear();
            notifyDataSetChanged();
        }
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Type 0 is a product row; any other type, including the 4 used for null entries, becomes
        // a progress row.
        if (viewType == 0) {
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_grid, parent, false);
            return new ProductSummaryHolder(view);
        } else {
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ProductSummaryHolder) {
                // productList entries bound here are non-null, since null entries get the progress
                // type.
                ProductModel product = productList.get(position);
                ProductSummaryHolder viewHolder = (ProductSummaryHolder) holder;

                viewHolder.productName.setText(product.getName());
                CharSequence mmkPrice;
                // The price object must be non-null here, since only ClassCastException is caught;
                // old prices are set as raw text, not through getMMKString.
                if (product.getProductPrice().getPriceWithDiscount() != null && !product.getProductPrice().getPriceWithDiscount().isEmpty()) {
                    viewHolder.productOldPrice.setVisibility(View.VISIBLE);
                    mmkPrice = AppUtils.getMMKString(viewHolder.productPrice.getTextSize(), product.getProductPrice().getPriceWithDiscount(), 0);
                    viewHolder.productPrice.setText(mmkPrice);
                    viewHolder.productOldPrice.setText(product.getProductPrice().getPrice());
                } else {
                    if (product.getProductPrice().getOldPrice() != null) {
                        viewHolder.productOldPrice.setVisibility(View.VISIBLE);
                        mmkPrice = AppUtils.getMMKString(viewHolder.productPrice.getTextSize(), product.getProductPrice().getPrice(), 0);
                        viewHolder.productPrice.setText(mmkPrice);
                        viewHolder.productOldPrice.setText(product.getProductPrice().getOldPrice());
                    } else {
                        mmkPrice = AppUtils.getMMKString(viewHolder.productPrice.getTextSize(), product.getProductPrice().getPrice(), 0);
                        viewHolder.productPrice.setText(mmkPrice);
                        viewHolder.productOldPrice.setText(product.getProductPrice().getOldPrice());
                        viewHolder.productOldPrice.setVisibility(View.GONE);
                    }
                }

                // ORing the flag again is harmless; the holder's constructor already set it.
                viewHolder.productOldPrice.setPaintFlags(viewHolder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(context)
                        .load(product.getDefaultPictureModel().getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .into(viewHolder.productImage);

                // For a positive percentage, for example 10, the text becomes "10%"; otherwise the
                // label's text is left unchanged.
                if (product.getProductPrice().getDiscountPercentage() > 0) {
                    viewHolder.tvDiscountPercentage.setText(product.getProductPrice().getDiscountPercentage() + "%");
                }

                // The adapter position is stored on the favourite icon as its tag.
                viewHolder.fav.setTag(position);

            } else {
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // null entries are loader placeholders
        return productList.get(position) != null ? 0 : 4;
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Clears the loading flag so the scroll listener can request the next page.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnProductClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    public interface OnProductClickListener {
        void onProductClick(View v, ProductModel productModel);
    }

    /**
     * Row showing an indeterminate progress bar for a null loader entry.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Inner rather than static so it can read context, productList and productClickListener from
     * the adapter.
     */
    private class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView productImage, fav;
        CustomTextView productPrice, productName, productOldPrice;
        TextView tvDiscountPercentage;

        ProductSummaryHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_productImage);
            productPrice = itemView.findViewById(R.id.tv_productPrice);
            productName = itemView.findViewById(R.id.tv_productName);
            productOldPrice = itemView.findViewById(R.id.tv_productOldPrice);
            productOldPrice.setPaintFlags(productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvDiscountPercentage = itemView.findViewById(R.id.tv_discount_percentage);
            fav = itemView.findViewById(R.id.fav);
            // The favourite icon is forced visible whatever the layout declares, and it shares
            // this holder's click handler with the row.
            fav.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
            fav.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // A tap on the favourite icon only shows a toast; the product click listener is not
            // called.
            if (view.getId() == R.id.fav) {
                Toast.makeText(context, "fav product added " , Toast.LENGTH_SHORT).show();
            } else if (productClickListener != null) {
                // getAdapterPosition returns -1 while a change is pending, so the tap is ignored
                // then.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    productClickListener.onProductClick(view, productList.get(position));
                }
            }
        }
    }
}
