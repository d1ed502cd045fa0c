package com.quarizo.oskzay.ui.fragment.submenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.addsubmenu.SubItemsItem;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.List;

/**
 * The leaves of the submenu under one item. A tap on any of them reports through ViewClick.
 */
public class SubMenuItemAdapter extends RecyclerView.Adapter<SubMenuItemAdapter.ViewHolder> {
    private final List<SubItemsItem> subItems;
    private final Context mContext;
    private final ViewClick viewClick;

    public SubMenuItemAdapter(ViewClick viewClick, Context mContext, List<SubItemsItem> subItems) {
        this.viewClick = viewClick;
        this.mContext = mContext;
        this.subItems = subItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_sub_menu_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(subItems.get(position).getSubItemName());
        holder.textView.setOnClickListener(v -> viewClick.viewClickEvent());
    }

    @Override
    public int getItemCount() {
        return subItems == null ? 0 : subItems.size();
    }

    public interface ViewClick {
        void viewClickEvent();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txt_title);
        }
    }
}
