/*
 * Feeds a RecyclerView grid of search result products, showing each ProductModel's name, prices,
 * verified badge, image, new mark, discount and wishlist toggle. Taps, wishlist changes and page
 * requests go out through OnViewClick. loadFromApiData advances pageNumber and stores the page
 * count, and binding the last row asks for the next page while pages remain. lazyLoader,
 * setProgress and isLastData keep one placeholder product at the end of the list while more data
 * is expected.
 */
package com.quarizo.oskzay.ui.searchadapter;

import android.annotation.SuppressLint;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.ui.fragment.SearchFragment;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapterNew extends RecyclerView.Adapter<SearchAdapterNew.ItemViewHolder> {

    public int apiPosition = 2;
    /**
     * Public, and replaced wholesale by loadData. After that call the adapter shares the caller's
     * list, so clear and addAll here change it too.
     */
    public List<ProductModel> mDataSet = new ArrayList<>();
    private Context mContext;
    private OnViewClick onViewClick;
    /**
     * Next page to request. It starts at 1, rises with each loadFromApiData call and is set back
     * by resetData.
     */
    private int pageNumber = 1;
    /**
     * Page count reported with the last load. It is 0 until the first load, so the last-row check
     * (0 >= 1) requests nothing before then.
     */
    private int totalPageNumber = 0;
    /**
     * True once isLastData has removed the trailing placeholder; setProgress clears it when it
     * adds a new one.
     */
    private boolean isLastDataIsEmpty;

    public SearchAdapterNew(OnViewClick onViewClick, Context mContext) {
        this.mContext = mContext;
        this.onViewClick = onViewClick;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_grid, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        ProductModel model = mDataSet.get(position);

        holder.productName.setText(model.getName());

        //product price
        if (model.getProductPrice().getPriceWithDiscount() != null && !model.getProductPrice().getPriceWithDiscount().isEmpty()) {
            // The cases are tried in order. A non-empty discounted price is shown as the main
            // price, with the regular price struck through beside it. Otherwise an existing old
            // price is shown struck through next to the regular price. In every other case the
            // old-price view is filled anyway and then hidden.
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils
                    .getMMKString(holder.productPrice.getTextSize(), model.getProductPrice().getPriceWithDiscount(), 0));
            holder.productOldPrice.setText(AppUtils
                    .getMMKString(holder.productOldPrice.getTextSize(), model.getProductPrice().getPrice(), 0));
        } else if (model.getProductPrice().getOldPrice() != null) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils
                    .getMMKString(holder.productPrice.getTextSize(), model.getProductPrice().getPrice(), 0));
            holder.productOldPrice.setText(AppUtils
                    .getMMKString(holder.productOldPrice.getTextSize(), model.getProductPrice().getOldPrice(), 0));
        } else {
            holder.productPrice.setText(AppUtils
                    .getMMKString(holder.productPrice.getTextSize(), model.getProductPrice().getPrice(), 0));
            holder.productOldPrice.setText(AppUtils
                    .getMMKString(holder.productOldPrice.getTextSize(), model.getProductPrice().getOldPrice(), 0));
            holder.productOldPrice.setVisibility(View.GONE);
        }

        // OR-ing keeps the flag already set in the constructor, so repeated binds never toggle the
        // strike-through off.
        holder.productOldPrice.setPaintFlags(holder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        //badge
        if (model.isVerify()) {
            holder.verified_badge.setVisibility(View.VISIBLE);
        } else {
            holder.verified_badge.setVisibility(View.GONE);
        }

        // Glide shows the placeholder drawable until the product image arrives, and
        // DiskCacheStrategy.ALL caches both the source and the resized image on disk.
        Glide.with(mContext)
                .load(model.getDefaultPictureModel().getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(mContext.getResources().getDrawable(R.drawable.placeholder))
                .into(holder.productImage);

        if (holder.gif_mark_new != null) {
            if (model.getMarkAsNew()) {
                holder.gif_mark_new.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.new_3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.gif_mark_new);
            } else {
                holder.gif_mark_new.setVisibility(View.GONE);
            }
        }

        // Shown only for a nonzero percentage; for example, 15 becomes "15 %".
        if (model.getProductPrice().getDiscountPercentage() != 0) {
            holder.tv_discount_percentage.setVisibility(View.VISIBLE);
            holder.tv_discount_percentage.setText(model.getProductPrice().getDiscountPercentage() + " %");
        } else {
            holder.tv_discount_percentage.setVisibility(View.GONE);
        }

        holder.cardView.setOnClickListener(v -> onViewClick.onItemClick(mDataSet.get(position)));

        holder.wishList.setVisibility(View.VISIBLE);

        // setChecked does not fire an OnClickListener, so syncing the toggle with the model here
        // starts no wishlist request.
        holder.wishList.setChecked(mDataSet.get(position).getWishList());
        holder.wishList.setOnClickListener(v -> {

            // Offline, the toggle is put back to its previous state and the model's wishlist flag
            // is left as it was.
            boolean b = new DeviceInformation().getDeviceInfo().getCheckInterNet();
            if (b) {
                // A ToggleButton flips its checked state before its click listener runs, so
                // isChecked is the state the user just chose.
                if (holder.wishList.isChecked()) {

                    // The model is updated before the callback, and both wishlist callbacks
                    // receive request code 2.
                    mDataSet.get(position).setWishList(true);
                    //api calling
                    onViewClick.callApiForWishList(mDataSet.get(position).getId(), 2);
                } else {
                    // Removal is sent only for a nonzero id; with id 0 the model keeps its
                    // wishlist flag.
                    if ((mDataSet.get(position).getId() != 0)) {
                        mDataSet.get(position).setWishList(false);
                        onViewClick.removeWishlist(mDataSet.get(position).getId(), 2);
                    }
                }
            } else {
                holder.wishList.setChecked(!holder.wishList.isChecked());
            }

        });

        // last item bound: request the next page if any remain
        if (mDataSet.size() - 1 == position) {
            // Example: after the first load pageNumber is 2. With totalPages 3, binding the last
            // row requests page 2, and after the next load it requests page 3. At 4 no request is
            // made. Each bind of the last row before a load passes the same page again.
            if (totalPageNumber >= pageNumber) {
                onViewClick.paginationApiCall(pageNumber);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Leaves the page counters untouched and keeps the given list itself rather than a copy.
     */
    public void loadData(List<ProductModel> mDataSet) {

        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    public void loadFromApiData(List<ProductModel> data, int totalPages) {
        loadFromApiData(data, totalPages, SearchFragment.isPageApiCall);
    }

    /**
     * As above, for a screen that keeps its own "page request in flight" flag.
     */
    public void loadFromApiData(List<ProductModel> data, int totalPages, boolean isPageApiCall) {

        // Advanced on every load, first page or not. After resetData, the first load leaves it at
        // 2, which is the next page requested.
        pageNumber++;
        if (!isPageApiCall) {
            mDataSet.clear();
            mDataSet.addAll(data);
            totalPageNumber = totalPages;
            this.notifyDataSetChanged();
        } else {
            mDataSet.addAll(data);
            totalPageNumber = totalPages;
            this.notifyDataSetChanged();
        }
    }

    /*lazy loader*/
    private List<ProductModel> setProgress(List<ProductModel> userModelList) {
        // Appends a placeholder product whose short description is "lazyLoderPaging", changing the
        // passed list itself, and re-arms isLastData.
        isLastDataIsEmpty = false;
        ProductModel userModel = new ProductModel();
        userModel.setShortDescription("lazyLoderPaging");
        userModelList.add(userModel);
        return userModelList;
    }

    /*lazy loader*/
    public void lazyLoader(List<ProductModel> items) {


        // Drops the previous trailing placeholder, then appends the new items and a fresh
        // placeholder. On an empty list, remove(-1) throws IndexOutOfBoundsException.
        mDataSet.remove(mDataSet.size() - 1);
        this.mDataSet.addAll(setProgress(items));
        this.notifyDataSetChanged();
    }

    public void isLastData() {

        // The flag makes this remove the placeholder only once. A repeat call before setProgress
        // runs again leaves the real last product in place.
        if (!isLastDataIsEmpty) {
            isLastDataIsEmpty = true;
            mDataSet.remove(mDataSet.size() - 1);
            this.notifyDataSetChanged();
        }
    }

    public void resetData() {
        // Only the page counters are reset; the rows stay until the next load replaces them.
        this.pageNumber = 1;
        this.totalPageNumber = 0;

    }

    /*view click event*/
    public interface OnViewClick {


        void onItemClick(ProductModel model);

        void noRecord(List<ProductModel> mList);

        void paginationApiCall(int pageNumber);

        void removeWishlist(long customerId, int requestCode);

        void callApiForWishList(long productId, int apiRequestCode);


    }

    // view holder
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_productImage)
        ImageView productImage;
        @BindView(R.id.tv_productPrice)
        CustomTextView productPrice;
        @BindView(R.id.tv_productOldPrice)
        CustomTextView productOldPrice;
        @BindView(R.id.tv_productName)
        CustomTextView productName;
        @BindView(R.id.progress_bar)
        ProgressWheel progressBar;
        @BindView(R.id.tv_discount_percentage)
        TextView tv_discount_percentage;
        @BindView(R.id.card_total)
        CardView cardView;
        @BindView(R.id.button_favorite_category)
        ToggleButton wishList;
        @BindView(R.id.rel_content_view)
        RelativeLayout relContentView;
        @BindView(R.id.verified_badge)
        RelativeLayout verified_badge;

        @BindView(R.id.gif_mark_new)
        ImageView gif_mark_new;


        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            productOldPrice.setPaintFlags(productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }


    }
}
