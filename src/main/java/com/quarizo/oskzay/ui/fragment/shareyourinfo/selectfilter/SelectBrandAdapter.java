/*
 * Lists brand names in a RecyclerView and passes the BrandsItem of a tapped row to an OnBrandClick
 * callback. Each holder keeps the item it was last bound with. A click therefore reports the item
 * currently shown in that row, and no position lookup is needed at click time.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.BrandsItem;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandAdapter extends RecyclerView.Adapter<SelectBrandAdapter.ViewHolder> {
    private OnBrandClick onBrandClick;
    /**
     * Holds brands despite its name. loadData swaps it by reference, so the caller's list object
     * is the one shown.
     */
    private List<BrandsItem> sizeResponse = new ArrayList<>();

    public SelectBrandAdapter(OnBrandClick onBrandClick) {
        this.onBrandClick = onBrandClick;
    }

    public void loadData(List<BrandsItem> data) {
        sizeResponse = data;
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_availbel_brands, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder viewHolder, int i) {
        BrandsItem brandsItem = sizeResponse.get(i);
        // The item has to be stored on every bind, because holders are recycled across rows.
        // Without it, a tap would report whatever brand the holder showed before.
        viewHolder.onItemBind(brandsItem);
        viewHolder.txtTitle.setText(brandsItem.getName());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return sizeResponse == null ? 0 : sizeResponse.size();
    }

    public interface OnBrandClick {
        public void OnBrandViewClicked(BrandsItem brandsItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BrandsItem item;
        @BindView(R.id.lin_root)
        LinearLayout linRoot;
        @BindView(R.id.txt_title)
        CustomTextView txtTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Overwrites the previous row's item whenever the holder is rebound.
         */
        public void onItemBind(BrandsItem item) {
            this.item = item;
        }

        @OnClick(R.id.lin_root)
        public void onViewClicked() {
            // Reports the stored item, so the result stays correct even after the list is filtered
            // and the positions shift.
            onBrandClick.OnBrandViewClicked(item);
        }
    }
}
