package com.quarizo.oskzay.ui.fragment.submenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.addsubmenu.CategeryItemsItem;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.List;

/**
 * The right-hand column of the submenu: the items of the picked main item. A tap reports the
 * row's position.
 */
public class AddSubMenuRightAdapter extends RecyclerView.Adapter<AddSubMenuRightAdapter.ViewHolder> {
    private final List<CategeryItemsItem> items;
    private final Context mContext;
    private final OnViewClickRight onViewClickRight;

    public AddSubMenuRightAdapter(OnViewClickRight onViewClickRight, Context mContext, List<CategeryItemsItem> items) {
        this.onViewClickRight = onViewClickRight;
        this.mContext = mContext;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_sub_menu_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(items.get(position).getItemName());
        holder.textView.setOnClickListener(v -> onViewClickRight.viewClickedRightRv(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnViewClickRight {
        void viewClickedRightRv(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txt_title);
        }
    }
}
