/*
 * Shows a list of size labels in a RecyclerView, with one row marked as selected. Tapping a label
 * moves the selection to that row and redraws every row. Binding the selected row passes its
 * TailoringSizesItem to the OnSizeClicked listener. loadData replaces the whole list, and the
 * adapter and its row holders share the selection index.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo.adapter;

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
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.TailoringSizesItem;

import java.util.ArrayList;
import java.util.List;

public class ClothSizeAdapter extends RecyclerView.Adapter<ClothSizeAdapter.ViewHolder> {

    /**
     * loadData replaces this by reference, so it can become null; getItemCount guards against
     * that.
     */
    List<TailoringSizesItem> availableSizes = new ArrayList<>();
    private OnSizeClicked sizeClicked;
    /**
     * Index of the marked row. It starts at 0, so the first row is marked and reported when it is
     * first bound. loadData does not reset it.
     */
    private int currentPos = 0;
    public ClothSizeAdapter(OnSizeClicked sizeClicked) {
        this.sizeClicked = sizeClicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_sizes, viewGroup, false));
    }

    public void loadData(List<TailoringSizesItem> data) {
        availableSizes=data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TailoringSizesItem item = availableSizes.get(i);
        viewHolder.txtSizeGuide.setText(availableSizes.get(i).getSize());
        // The selected row reports its size to the listener whenever it is bound
        if (currentPos==i){
            sizeClicked.onSizeClicked(item);
            viewHolder.relSelectedPos.setVisibility(View.VISIBLE);
        }else{
            viewHolder.relSelectedPos.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows and never calls
        // onBindViewHolder.
        return availableSizes == null ? 0 : availableSizes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_selected_pos)
        RelativeLayout relSelectedPos;
        @BindView(R.id.txt_size_guide)
        TextView txtSizeGuide;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.txt_size_guide)
        public void onViewClicked() {
            // If the holder is no longer tied to a position, this is RecyclerView.NO_POSITION
            // (-1), and then no row matches currentPos.
            currentPos = getAdapterPosition();
            // A full redraw is needed because both the old and the new marked rows change.
            // Rebinding the new one is what reports its item to the listener.
            notifyDataSetChanged();
        }
    }

    public interface OnSizeClicked {
        public void onSizeClicked(TailoringSizesItem item);
    }
}
