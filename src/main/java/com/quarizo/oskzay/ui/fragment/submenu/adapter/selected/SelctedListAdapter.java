/*
 * Declares an adapter whose rows would inflate layout_cate_list_section_header, but it reports no
 * items and binds nothing, so RecyclerView shows no rows from it.
 */
package com.quarizo.oskzay.ui.fragment.submenu.adapter.selected;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;

public class SelctedListAdapter extends RecyclerView.Adapter<SelctedListAdapter.ViewHolder> {

    @Override
    public SelctedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelctedListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cate_list_section_header, parent, false));
    }

    @Override
    public void onBindViewHolder(SelctedListAdapter.ViewHolder holder, int position) {



    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView calls neither onCreateViewHolder nor
        // onBindViewHolder.
        return 0;
    }

    /**
     * The holder keeps no references to child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
