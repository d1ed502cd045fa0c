/*
 * Shows filter groups in a RecyclerView, one row per group with its name and a short summary of
 * the options picked so far. A row click goes through the holder, which captured its item and
 * position at bind time, to the host's FilterViewClick callback. The host reports a pick back
 * through changeData, which records the group in dataItemSlected; the host reads that list
 * directly when it applies the filter. Loading a new list clears those recorded picks.
 */
package com.quarizo.oskzay.mvp.ui.filteroption.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.filter.filternew.DataItemFilterMain;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private List<DataItemFilterMain> dataItem;
    private FilterViewClick filterViewClick;
    private Context context;
    /**
     * Groups picked since the last load, in the order changeData received them; package-visible so
     * the fragment can read it.
     */
    List<DataItemFilterMain> dataItemSlected;


    public FilterAdapter(
            @NonNull FilterViewClick filterViewClick,
            Context context

    ) {
        this.context = context;
        this.filterViewClick = filterViewClick;
        this.dataItem = new ArrayList<>(0);
        this.dataItemSlected = new ArrayList<>(0);

    }

    public void loadData(List<DataItemFilterMain> data) {
        dataItemSlected.clear();
        this.dataItem = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_filters, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataItemFilterMain item = dataItem.get(position);
        holder.onItemBind(item, position);
        holder.txtFilterTitle.setText(cutNull(item.getItemName()));
        holder.txtSubItem.setVisibility(View.GONE);
        // The sub-line shows at most two names, then a count of the rest. For picks [A, B, C, D]:
        // i=0 gives "A,", i=1 appends "B", i=2 appends " & 2 more" and stops, giving "A,B & 2
        // more". A single pick shows just "A".
        if (item.getSelectedName() != null && item.getSelectedName().size() > 0) {
            holder.txtSubItem.setVisibility(View.VISIBLE);
            StringBuilder str = new StringBuilder("");
            if (item.getSelectedName().size() > 0) {
                for (int i = 0; i < item.getSelectedName().size(); i++) {
                    if (i == 0) {
                        if (item.getSelectedName().size() == 1) {
                            str = new StringBuilder(item.getSelectedName().get(i));
                        } else {
                            str = new StringBuilder(item.getSelectedName().get(i) + ",");
                        }
                    } else {
                        if (i == 1) {
                            str.append(item.getSelectedName().get(i));
                        } else {
                            str.append(" & ").append(item.getSelectedName().size() - 2).append(" more");
                            break;
                        }
                    }
                }
            }
            holder.txtSubItem.setText(str);
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to a load method counts as empty here rather than failing.
        return dataItem != null ? dataItem.size() : 0;
    }

    public void changeData(DataItemFilterMain item, int pos) {
        dataItemSlected.add(item);
        // The payload form of notifyItemChanged still reaches this adapter's two-argument
        // onBindViewHolder, which rebuilds the row from dataItem at pos.
        notifyItemChanged(pos, item);
    }

    /**
     * Same as loadData: replaces the list, drops the recorded picks, then redraws every row.
     */
    public void loadDataToAdapter(List<DataItemFilterMain> dataItems) {
        dataItemSlected.clear();
        this.dataItem = dataItems;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_filter_title)
        TextView txtFilterTitle;
        @BindView(R.id.txt_sub_item)
        TextView txtSubItem;
        @BindView(R.id.rel_root)
        RelativeLayout relRoot;

        private DataItemFilterMain dataItem;
        private int pos;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rel_root)
        public void onViewClicked() {
            filterViewClick.viewClickFilterItem(dataItem, pos);
        }

        /**
         * onBindViewHolder calls this on every bind, so a click reports the item and position from
         * the latest bind.
         */
        public void onItemBind(DataItemFilterMain dataItem, int pos) {
            this.dataItem = dataItem;
            this.pos = pos;
        }

    }


    public interface FilterViewClick {
        void viewClickFilterItem(DataItemFilterMain item, int pos);
    }

    private String cutNull(Object s) {
        return AppUtils.cutNull(s);
    }

}
