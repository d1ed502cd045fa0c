/*
 * Lists the options of one filter attribute. Each row shows its name with a blue tick and accent
 * text when the model reports it selected, and a gray tick with default text otherwise. Tapping a
 * row reports its model, the attribute name given at load time and its position to OnSubClick. The
 * adapter does not change selection itself, so the receiver must update the models and reload or
 * refresh for the ticks to be redrawn.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.FilterSubDataModel;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListAdapter.ViewHolder> {

    public List<FilterSubDataModel> productDetailResponse;
    private OnSubClick onSubClick;
    public int selectedPos = -1;
    private String attributeName;
    private Context mContext;

    public CategoriesListAdapter(Context mContext, OnSubClick onSubClick) {
        this.onSubClick = onSubClick;
        // Starts empty, so getItemCount is 0 and the list can be shown before any data is loaded.
        productDetailResponse = new ArrayList<>();
        this.mContext = mContext;
    }

    public interface OnSubClick {
        void onSubViewClicked(FilterSubDataModel subDataModel, String attributeName, int position);
    }

    @NonNull
    @Override
    public CategoriesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoriesListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lite_item_categery_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesListAdapter.ViewHolder holder, int position) {
        FilterSubDataModel subDataModel = productDetailResponse.get(position);
        holder.onBindItem(subDataModel);
        holder.txtSubTitle.setText(subDataModel.getOptionName());
        // Selection comes from the model, so it survives recycling and reloads without the adapter
        // tracking positions; both branches are set because a recycled row keeps its previous
        // image and colour.
        if (subDataModel.isSelected()) {
            holder.imgTick.setImageResource(R.drawable.ic_round_check_blue);
            holder.txtSubTitle.setTextColor(mContext.getResources().getColor(R.color.accent));
        } else {
            holder.imgTick.setImageResource(R.drawable.ic_round_check_gray);
            holder.txtSubTitle.setTextColor(mContext.getResources().getColor(R.color.defaultColor));
        }
    }

    @Override
    public int getItemCount() {
        return (productDetailResponse == null) ? 0 : productDetailResponse.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.txt_sub_title)
        CustomTextView txtSubTitle;
        @BindView(R.id.lin_full)
        LinearLayout linFull;
        private FilterSubDataModel subDataModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.lin_full)
        public void onViewClicked() {
            // attributeName is read at tap time, so it reflects the latest loadData or loadDatas
            // call; the position is -1 if the adapter has pending updates.
            onSubClick.onSubViewClicked(subDataModel, attributeName, getAdapterPosition());
        }

        public void onBindItem(FilterSubDataModel subDataModel) {
            this.subDataModel = subDataModel;
        }
    }

    /**
     * Replaces the list and the attribute name together and redraws every row; loadDatas below
     * does the same steps.
     */
    public void loadData(List<FilterSubDataModel> productDetailResponse, String attributeName) {
        this.attributeName = attributeName;
        this.productDetailResponse = productDetailResponse;
        notifyDataSetChanged();
    }

    public void loadDatas(List<FilterSubDataModel> productDetailResponse, String attributeName) {
        this.attributeName = attributeName;
        this.productDetailResponse = productDetailResponse;
        notifyDataSetChanged();
    }
}
