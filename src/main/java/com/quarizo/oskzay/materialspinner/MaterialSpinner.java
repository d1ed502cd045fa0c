package com.quarizo.oskzay.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

/**
 * A text field that shows the selected item and opens a drop-down of the others when tapped. A
 * pick from the drop-down selects it and calls the OnItemSelectedListener; setSelectedIndex from
 * code does not.
 */
public class MaterialSpinner<T> extends AppCompatTextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner<T> view, int position, long id, T item);
    }

    private MaterialSpinnerBaseAdapter<T> adapter;
    private ListPopupWindow popupWindow;
    private OnItemSelectedListener<T> onItemSelectedListener;
    private int selectedIndex;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setFocusable(true);
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            int index = position;
            // Rows from the selected index on are shifted by one when the selected item is left
            // out of the drop-down (hint off).
            if (!adapter.isHintEnabled() && position >= selectedIndex && adapter.getItems().size() != 1) {
                index = position + 1;
            }
            setSelectedIndex(index);
            popupWindow.dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, index, id, adapter.get(index));
            }
        });
        setOnClickListener(v -> expand());
    }

    /**
     * Shows the given items, the first one selected.
     */
    public void setItems(List<T> items) {
        setAdapter(new MaterialSpinnerAdapter<>(getContext(), items));
    }

    private void setAdapter(MaterialSpinnerAdapter<T> spinnerAdapter) {
        adapter = spinnerAdapter;
        popupWindow.setAdapter(adapter);
        if (adapter.getItems().isEmpty()) {
            selectedIndex = 0;
            adapter.notifyItemSelected(0);
            setText("");
        } else {
            setSelectedIndex(0);
        }
    }

    public List<T> getItems() {
        return adapter == null ? null : adapter.getItems();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Selects the item at the index of the whole list and shows it; an index outside the list is
     * ignored.
     */
    public void setSelectedIndex(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItems().size()) {
            return;
        }
        selectedIndex = index;
        adapter.notifyItemSelected(index);
        adapter.notifyDataSetChanged();
        setText(String.valueOf(adapter.get(index)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Opens the drop-down, when there is anything to pick.
     */
    public void expand() {
        if (adapter != null && isEnabled() && adapter.getCount() > 0) {
            popupWindow.show();
        }
    }
}
