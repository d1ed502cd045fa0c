package com.quarizo.oskzay.materialspinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a MaterialSpinner's drop-down. With the hint off the selected item is left out of the
 * rows, so row positions and item indexes differ from the selected index on (see
 * MaterialSpinnerAdapter).
 */
public abstract class MaterialSpinnerBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private int selectedIndex;

    public MaterialSpinnerBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        textView.setText(getItemText(position));
        return textView;
    }

    /**
     * The text shown for a row: the row's item as text.
     */
    public String getItemText(int position) {
        return String.valueOf(getItem(position));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void notifyItemSelected(int index) {
        selectedIndex = index;
    }

    /** No spinner of the app shows a hint, so the selected item is always left out of the rows. */
    public boolean isHintEnabled() {
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public abstract int getCount();

    /**
     * The item at an index of the whole list, whatever is selected.
     */
    public abstract T get(int position);

    public abstract List<T> getItems();
}
