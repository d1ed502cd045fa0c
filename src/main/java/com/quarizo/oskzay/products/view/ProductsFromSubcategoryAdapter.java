/*
 * Lists products as cells with price, discount badge, new mark and wishlist toggle, and pages more
 * products in as the grid is scrolled. The constructor's scroll listener asks OnLoadMoreListener
 * for the next page when the last visible cell is near the end. It then holds loading true, so no
 * further page is requested until the caller calls setLoadedFalse. loadData replaces the list,
 * loadMore appends to it, and clearAll returns paging to its first page. Cell taps and wishlist
 * toggles act only when DeviceInformation reports a connection, and they report through
 * OnItemClickListener.
 */
package com.quarizo.oskzay.products.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProductsFromSubcategoryAdapter extends RecyclerView.Adapter<ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder> {
    public List<ProductModel> products;
    public LinkedHashSet<ProductModel> set;
    /**
     * Starts at 1 and is raised before onLoadMore is called, so the first scroll-triggered request
     * is for page 2.
     */
    public int currentPage = 1;
    /**
     * How many cells from the end the last visible cell may be before the next page is requested.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;
    /**
     * Blocks repeat requests while a page is pending; it is set after each request and cleared by
     * setLoadedFalse or clearAll.
     */
    private boolean loading = false;
    private int totalPage = 1;
    private ProductsFromSubcategoryAdapter.OnLoadMoreListener loadMoreListener;

    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id, String productName);

        void noRecordFound(boolean flatRecord);

        void callApiForWishList(long pId, int type);

        void removeWishlist(long pId, int type);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * Paging works only if the RecyclerView already has a GridLayoutManager when this runs; with
     * any other layout manager, or none, no scroll listener is added.
     */
    ProductsFromSubcategoryAdapter(Context context, OnItemClickListener itemClickListener, RecyclerView recyclerList, int totalPage) {
        this.context = context;
        products = new ArrayList<>(0);
        set = new LinkedHashSet<>(0);
        this.itemClickListener = itemClickListener;
        this.totalPage = totalPage;

        if (recyclerList.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerList.getLayoutManager();
            recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and cell 17 last visible, 20 <= 17 + 3 holds, so if
                    // currentPage is 1 and totalPage is 3 the page becomes 2 and onLoadMore(2)
                    // runs. With cell 16 last visible, 20 <= 19 fails and nothing happens.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold) && currentPage < ProductsFromSubcategoryAdapter.this.totalPage) {
                        //No need to call api when reaching last page
                        currentPage++;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(currentPage);
                        }
                        // Set even when no listener is registered, so the page count still
                        // advances and paging stays blocked until setLoadedFalse.
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * After this, currentPage < totalPage reads 1 < 1, and nothing in this class raises totalPage
     * again, so scrolling requests no more pages. This method also does not notify the
     * RecyclerView, so the emptied list shows only after a later loadData or loadMore.
     */
    public void clearAll() {
        visibleThreshold = 3;
        lastVisibleItem = 0;
        totalItemCount = 0;
        loading = false;
        currentPage = 1;
        totalPage = 1;
        products = new ArrayList<>(0);
        set = new LinkedHashSet<>(0);
    }

    void loadMore(List<ProductModel> products) {
        // Appends to whatever list is held, which after loadData is the caller's own list; loading
        // is not cleared here.
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    void setOnLoadMoreListener(ProductsFromSubcategoryAdapter.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    void setLoadedFalse() {
        loading = false;
    }

    void setLoadedTrue() {
        loading = true;
    }

    public void loadData(List<ProductModel> productModels) {
        // Keeps the caller's list itself rather than a copy, so later changes to it and loadMore
        // appends are shared.
        products = productModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_selected_products, parent, false);
        return new ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.pName.setText(products.get(position).getName());
        // There are three price cases. A non-empty discounted price is shown as the price, with
        // the regular price struck through beside it. Otherwise a non-null old price is struck
        // through beside the regular price. Otherwise the old-price view is hidden. Visibility is
        // set in every branch because holders are reused.
        if (products.get(position).getProductPrice().getPriceWithDiscount() != null && !products.get(position).getProductPrice().getPriceWithDiscount().isEmpty()) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(),
                    products.get(position).getProductPrice().getPriceWithDiscount(), 0));
            holder.productOldPrice.setText((products.get(position).getProductPrice().getPrice()));
        } else if (products.get(position).getProductPrice().getOldPrice() != null) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(),
                    products.get(position).getProductPrice().getPrice(), 0));
            holder.productOldPrice.setText(products.get(position).getProductPrice().getOldPrice());
        } else {
            holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(),
                    products.get(position).getProductPrice().getPrice(), 0));
            holder.productOldPrice.setText(products.get(position).getProductPrice().getOldPrice());
            holder.productOldPrice.setVisibility(View.GONE);
        }
        // OR-ing the strike flag is idempotent, so rebinding a reused holder leaves the flags
        // unchanged.
        holder.productOldPrice.setPaintFlags(holder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(products.get(position).getDefaultPictureModel().getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.pImage);
        if (holder.gif_mark_new != null) {
            if (products.get(position).getMarkAsNew()) {
                holder.gif_mark_new.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.new_3).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.gif_mark_new);
            } else {
                holder.gif_mark_new.setVisibility(View.GONE);
            }
        }
        // position is the one passed to this bind. The vendor number and the product-list flag are
        // stored only when cutNull of the vendor number is non-empty, and the long id is cast to
        // int for the callback.
        holder.itemView.setOnClickListener(v -> {
            if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                if (!AppUtils.cutNull(products.get(position).getVendorMobileNumber()).isEmpty()) {
                    (PreferenceService.getInstance()).SetPreferenceValue(PreferenceService.VENDOR_NUMBER, products.get(position).getVendorMobileNumber());
                    (PreferenceService.getInstance()).SetPreferenceValue(PreferenceService.PRODUCT_LIST, true);
                }
                itemClickListener.onItemClick((int) products.get(position).getId(), products.get(position).getName());
            }
        });

        // A percentage of 15 shows as "15 %", and 0 hides the badge.
        if (products.get(position).getProductPrice().getDiscountPercentage() != 0) {
            holder.tvDiscountPercentage.setVisibility(View.VISIBLE);
            holder.tvDiscountPercentage.setText(products.get(position).getProductPrice().getDiscountPercentage() + " %");
        } else {
            holder.tvDiscountPercentage.setVisibility(View.GONE);
        }

        // Set before the listener below is attached, and setChecked does not fire OnClickListener,
        // so binding triggers no wishlist call.
        holder.wishList.setChecked(products.get(position).getWishList());

        holder.wishList.setOnClickListener(v -> {
            if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                // A ToggleButton flips its checked state before its click listener runs, so
                // checked here means the user just added the product. A removal is sent only for a
                // non-zero id, and type 2 is passed to both callbacks.
                if (holder.wishList.isChecked()) {
                    products.get(position).setWishList(true);
                    itemClickListener.callApiForWishList(products.get(position).getId(), 2);
                } else {
                    if (products.get(position).getId() != 0) {
                        products.get(position).setWishList(false);
                        itemClickListener.removeWishlist(products.get(position).getId(), 2);
                    }
                }
            } else {
                // Offline, the toggle is put back to its previous state and the model is not
                // changed.
                holder.wishList.setChecked(!holder.wishList.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ShowCategoryProductsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_productImage)
        ImageView pImage;

        @BindView(R.id.tv_products_name)
        CustomTextView pName;

        @BindView(R.id.tv_product_Price)
        TextView productPrice;

        @BindView(R.id.tv_product_OldPrice)
        TextView productOldPrice;

        @BindView(R.id.tv_discount_percentage)
        TextView tvDiscountPercentage;

        @BindView(R.id.button_favorite_category)
        ToggleButton wishList;

        @BindView(R.id.gif_mark_new)
        ImageView gif_mark_new;

        /**
         * ButterKnife.bind fills the annotated fields by id from the cell layout.
         */
        ShowCategoryProductsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
