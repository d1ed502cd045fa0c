package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per measurement line of the chosen attribute values, e.g. "Width 10".
 */
public class MeasureAdapter extends RecyclerView.Adapter<MeasureAdapter.MeasureHolder> {

    private final Context context;
    private List<String> measurements = new ArrayList<>();

    public MeasureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown lines; a null list shows none.
     */
    public void loadData(List<String> measurements) {
        this.measurements = measurements != null ? measurements : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MeasureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_measure, parent, false);
        return new MeasureHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureHolder holder, int position) {
        holder.tvMeasure.setText(measurements.get(position).trim());
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    static class MeasureHolder extends RecyclerView.ViewHolder {
        TextView tvMeasure;

        MeasureHolder(View itemView) {
            super(itemView);
            tvMeasure = itemView.findViewById(R.id.tv_measure);
        }
    }
}
