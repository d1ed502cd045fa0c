/*
 * Lists MainItemsItem entries by category name, one row per entry, using the list given at
 * construction for both the count and each bind. Tapping a row's text hands that entry's category
 * items and the entry itself to the OnViewClick listener, so the caller decides what to show next.
 */
package com.quarizo.oskzay.ui.fragment.submenu.adapter.fragmentadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.addsubmenu.CategeryItemsItem;
import com.quarizo.oskzay.model.addsubmenu.MainItemsItem;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.List;

public class AddSubMenuLeftAdapter extends RecyclerView.Adapter<AddSubMenuLeftAdapter.ViewHolder> {
    List<MainItemsItem> children;
    private Context mContext;
    private AddSubMenuLeftAdapter.OnViewClick onViewClick;

    public AddSubMenuLeftAdapter(AddSubMenuLeftAdapter.OnViewClick onViewClick, Context mContext, List<MainItemsItem> children) {
        this.onViewClick = onViewClick;
        this.mContext = mContext;
        this.children = children;
    }

    @Override
    public AddSubMenuLeftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddSubMenuLeftAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sub_menu_new, parent, false));
    }

    @Override
    public void onBindViewHolder(AddSubMenuLeftAdapter.ViewHolder holder, int position) {
        holder.textView.setText(children.get(position).getCategeryName());
        // Each bind sets a new listener over the old one, so a recycled row reports the entry it
        // was last bound to.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arguments come from the same list element, which is looked up again at the
                // time of the tap.
                onViewClick.viewClicked(children.get(position).getCategeryItems(), children.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    /**
     * Implemented by the caller; the first argument is the tapped entry's own category item list.
     */
    public interface OnViewClick {
        void viewClicked(List<CategeryItemsItem> categeryItem, MainItemsItem mainItemsItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView textView;

        public ViewHolder(View view) {
            super(view);
            // The cast needs txt_title to be a CustomTextView in list_item_sub_menu_new, or
            // creating the holder throws ClassCastException.
            textView = (CustomTextView) view.findViewById(R.id.txt_title);

        }
    }
}
