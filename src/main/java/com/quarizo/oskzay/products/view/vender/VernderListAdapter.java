/*
 * Lists vendors in a RecyclerView, showing each name with a verified badge and passing taps to an
 * OnItemClickListener. When the RecyclerView uses a LinearLayoutManager, a scroll listener asks an
 * OnLoadMoreListener for the next page once the last row is in view and pages remain. The loading
 * flag blocks further requests until the owner calls setLoadedFalse after appending a page. Paging
 * is skipped while VenderListPopUp.isVendorSearched is true.
 */
package com.quarizo.oskzay.products.view.vender;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.venderlist.DataItem;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VernderListAdapter extends RecyclerView.Adapter<VernderListAdapter.ViewHolderList> {
    private List<DataItem> data;
    private OnItemClickListener listener;

    private OnLoadMoreListener loadMoreListener;
    /**
     * Distance from the end at which the next page is requested; 1 means as soon as the last row
     * shows.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when a page is requested and cleared by setLoadedFalse; setLoadedTrue blocks paging
     * until then.
     */
    private boolean loading = false;
    /**
     * Last page requested; paging stops once it reaches totalPage, which loadData takes from the
     * response.
     */
    public int currentPage = 1;

    private int totalPage = 1;

    /**
     * Returns paging to its starting state as well as emptying the rows.
     */
    public void clearAll() {
        this.visibleThreshold = 1;
        this.lastVisibleItem = 0;
        this.totalItemCount = 0;
        this.loading = false;
        this.currentPage = 1;
        this.totalPage = 1;
        data.clear();
        notifyDataSetChanged();
    }

    public VernderListAdapter(OnItemClickListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        data = new ArrayList<DataItem>();

        // With any other layout manager no scroll listener is added, so the list never pages.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!VenderListPopUp.isVendorSearched) {
                        // Example: 20 rows with last visible position 19 and threshold 1 gives 20
                        // <= 20, so with currentPage 1 and totalPage 3, page 2 is requested.
                        // loading is set even without a listener.
                        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold) && currentPage < totalPage) {
                            if (loadMoreListener != null) {
                                currentPage++;
                                loadMoreListener.onLoadMore(currentPage);
                            }
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    void setLoadedTrue() {
        loading = true;
    }

    @NonNull
    @Override
    public ViewHolderList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_vender_item, parent, false);
        return new ViewHolderList(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolderList holder, @SuppressLint("RecyclerView") final int position) {

        final DataItem item = data.get(position);
        // INVISIBLE, unlike GONE, keeps the badge's space in the row.
        if (data.get(position).getVerify())
            holder.verified_badge_img.setVisibility(View.VISIBLE);
        else
            holder.verified_badge_img.setVisibility(View.INVISIBLE);
        holder.txt_name.setText(AppUtils.cutNull(item.getName()));
        // The lambda captures this bind's item, so a recycled holder reports the item it was last
        // bound to.
        holder.card_view_vender.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the given list itself, not a copy, so updateList and clearList change that same list.
     */
    public void loadData(List<DataItem> dataItemList, int pageCount) {
        totalPage = pageCount;
        data = dataItemList;
        notifyDataSetChanged();
    }

    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }

    public void updateList(List<DataItem> dataItemList) {
        data.addAll(dataItemList);
        notifyDataSetChanged();
    }

    void setLoadedFalse() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Only the first listener is kept; later calls have no effect.
        if (this.loadMoreListener == null)
            this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    public interface OnItemClickListener {
        void onItemClick(DataItem item);
    }

    class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.verified_badge_img)
        ImageView verified_badge_img;
        @BindView(R.id.txt_name)
        CustomTextView txt_name;
        @BindView(R.id.card_view_vender)
        CardView card_view_vender;

        ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
