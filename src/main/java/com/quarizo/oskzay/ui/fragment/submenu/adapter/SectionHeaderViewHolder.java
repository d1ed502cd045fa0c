/*
 * Shows a section header row whose title carries an up or down arrow at its right end. Taps on the
 * whole row go to the callback, which is first told the position and then asked whether that
 * position is expanded, so the arrow follows the state the callback holds after its own handling
 * of the tap.
 */
package com.quarizo.oskzay.ui.fragment.submenu.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView sectionTitle;
    final HeaderViewHolderCallback callback;
    Drawable arrowUp = null;
    Drawable arrowDown = null;

    public SectionHeaderViewHolder(View itemView, HeaderViewHolderCallback callback) {
        super(itemView);

        sectionTitle = itemView.findViewById(R.id.textview_section_header);
        this.callback = callback;
        // Both arrows are loaded once per holder, so a tap only swaps drawables.
        arrowUp = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_arrow_up_new);
        arrowDown = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_arrow_down);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // RecyclerView returns NO_POSITION (-1) here while the holder is waiting for layout, and
        // that value is passed on unchanged.
        int clickedViaAdapterPosition = getAdapterPosition();
        callback.onHeaderClick(clickedViaAdapterPosition);
        // This runs after onHeaderClick so it reads the new state: a collapsed section that the
        // callback expands shows the up arrow.
        if (callback.isExpanded(clickedViaAdapterPosition)) {
            sectionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
        }else {
            sectionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        }
    }

    public interface HeaderViewHolderCallback {
        void onHeaderClick(int position);
        boolean isExpanded(int position);
    }
}
