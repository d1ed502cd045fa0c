package com.quarizo.oskzay.ui.fragment.submenu.adapter.fragmentadapter;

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
 * The second level of the submenu: the items of one main item. A tap reports the item and its
 * position.
 */
public class AddSubMenuSecondLeftAdapter extends RecyclerView.Adapter<AddSubMenuSecondLeftAdapter.ViewHolder> {
    private final List<CategeryItemsItem> items;
    private final Context mContext;
    private final OnSecondViewClick onSecondViewClick;

    public AddSubMenuSecondLeftAdapter(OnSecondViewClick onSecondViewClick, Context mContext, List<CategeryItemsItem> items) {
        this.onSecondViewClick = onSecondViewClick;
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
        CategeryItemsItem item = items.get(position);
        holder.textView.setText(item.getItemName());
        holder.textView.setOnClickListener(v -> onSecondViewClick.viewSecondViewClicked(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnSecondViewClick {
        void viewSecondViewClicked(CategeryItemsItem categeryItemsItem, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txt_title);
        }
    }
}
