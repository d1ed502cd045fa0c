package com.quarizo.oskzay.ui.fragment.shareyourinfo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.model.ManuallSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement rows of the size form: a title and a value field. Default rows (manual entry)
 * are typed by the user; rows from a brand's size chart show the chart values and are read-only.
 * Typed text is written back into the row's ManuallSize, so it survives recycling.
 */
public class EnterManualAdapter extends RecyclerView.Adapter<EnterManualAdapter.ViewHolder> {

    private List<ManuallSize> sizes = new ArrayList<>();
    private boolean isDefault = true;

    public void loadDataSizes(List<ManuallSize> data, boolean isDefault) {
        this.sizes = data;
        this.isDefault = isDefault;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_enter_manual_size, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ManuallSize item = sizes.get(i);
        viewHolder.txtTitle.setText(item.getTitle());
        viewHolder.edtTitle.setText(item.getEdtValue() == null ? "" : item.getEdtValue());
        viewHolder.edtTitle.setEnabled(isDefault);
    }

    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public EditText edtTitle;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_manual_size_title);
            edtTitle = view.findViewById(R.id.edt_manual_size_value);
            edtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && position < getItemCount()) {
                        sizes.get(position).setEdtValue(s.toString());
                    }
                }
            });
        }
    }
}
