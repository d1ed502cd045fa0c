package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.model.ProductModel;

import java.util.List;

/**
 * Related products under the product details: ProductAdapter's home-page cards, each given a
 * fixed width so that several fit side by side in the horizontal row. Clicks reach the listener
 * given to SetOnItemClickListener.
 */
public class RelatedProductAdapter extends ProductAdapter {

    private static final int HOME_PAGE_CARD = 3;
    private static final int CARD_WIDTH_DP = 150;

    public RelatedProductAdapter(Context context, List<ProductModel> products) {
        super(context, products, HOME_PAGE_CARD);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CARD_WIDTH_DP,
                    parent.getResources().getDisplayMetrics());
            holder.itemView.setLayoutParams(params);
        }
        return holder;
    }
}
