/*
 * Adapts a generic list for the material spinner and hides the selected item from the rows when no
 * hint is shown.
 */
package com.quarizo.oskzay.materialspinner;

import android.content.Context;

import java.util.List;

public class MaterialSpinnerAdapter<T> extends MaterialSpinnerBaseAdapter {

    private final List<T> items;

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        final int size = items.size();
        // Without a hint, one row is dropped for the selected item unless the list has one item.
        return isHintEnabled() || size == 1 ? size : size - 1;
    }

    @Override
    public T getItem(int position) {
        if (isHintEnabled())
            return items.get(position);
        else {
            // Rows at or after the selected index shift by one: with 3 items and selection 1, row
            // 0 gives item 0 and row 1 gives item 2.
            if (position >= getSelectedIndex() && items.size() != 1)
                return items.get(position + 1);
            else
                return items.get(position);
        }
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    @Override
    public List<T> getItems() {
        return items;
    }

}
