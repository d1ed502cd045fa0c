/*
 * Shows a list of filter attribute names in which one row can be marked selected. Tapping a row's
 * text reports that row's model to the OnViewClicked callback, records its position and redraws
 * every row. The selected row is drawn in the accent colour with its arrow shown, and all other
 * rows are black with the arrow gone.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.FilterNewUpDateModel;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private List<FilterNewUpDateModel> productDetailResponse;
    private OnViewClicked onViewClicked;
    /**
     * -1 means no row is highlighted; loadCateList does not reset it, so the same index stays
     * highlighted in a new list.
     */
    public int selectedPosition = -1;
    private Context mContext;

    public CategoriesAdapter(Context mContext, OnViewClicked onViewClicked,
                             List<FilterNewUpDateModel> productDetailResponse) {
        this.productDetailResponse = productDetailResponse;
        this.onViewClicked = onViewClicked;
        this.mContext = mContext;
    }

    public interface OnViewClicked {
        void onCateClicked(FilterNewUpDateModel category);
    }

    public void loadCateList(List<FilterNewUpDateModel> productDetailResponse) {
        this.productDetailResponse = productDetailResponse;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoriesAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_list_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, int position) {

        // The holder keeps its model so a click reports the item currently shown, not the one the
        // holder was first created for.
        holder.onItemBind(productDetailResponse.get(position));
        holder.txtCate.setText(productDetailResponse.get(position).getSpecificationAttributeName());
        // Both branches set colour and arrow because recycled holders keep what an earlier
        // position set. Example: after a tap on row 2, selectedPosition is 2, so row 2 gets the
        // accent colour and a visible arrow while the other rows are black without it.
        if (position == selectedPosition) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.txtCate.setTextColor(mContext.getResources().getColor(R.color.accent));
        } else {
            holder.txtCate.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.imgArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return productDetailResponse == null ? 0 : productDetailResponse.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_cate)
        TextView txtCate;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        private FilterNewUpDateModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.txt_cate)
        public void onViewClicked() {
            onViewClicked.onCateClicked(item);
            // getAdapterPosition returns -1 while the adapter has pending updates, which leaves no
            // row highlighted; the full refresh clears the old highlight as well as drawing the
            // new one.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
        }

        public void onItemBind(FilterNewUpDateModel item) {
            this.item = item;
        }
    }
}
