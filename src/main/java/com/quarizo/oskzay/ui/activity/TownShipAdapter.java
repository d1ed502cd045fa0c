package com.quarizo.oskzay.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.townshipslist.TownShipDetailsItem;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery townships of the first-run screen, one name a row; a tap hands the township back.
 */
public class TownShipAdapter extends RecyclerView.Adapter<TownShipAdapter.TownShipHolder> {

    private final OnTownShipSelected listener;
    private List<TownShipDetailsItem> townShips = new ArrayList<>();

    public TownShipAdapter(OnTownShipSelected listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows with the given townships.
     */
    public void loadData(List<TownShipDetailsItem> townShips) {
        this.townShips = townShips == null ? new ArrayList<>() : townShips;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TownShipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_town_ship, parent, false);
        return new TownShipHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TownShipHolder holder, int position) {
        TownShipDetailsItem item = townShips.get(position);
        holder.txtTownShipName.setText(item.getCityName());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onTownShipSelected(townShips.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return townShips.size();
    }

    public interface OnTownShipSelected {
        void onTownShipSelected(TownShipDetailsItem model);
    }

    static class TownShipHolder extends RecyclerView.ViewHolder {
        final CustomTextView txtTownShipName;

        TownShipHolder(@NonNull View itemView) {
            super(itemView);
            txtTownShipName = itemView.findViewById(R.id.txt_town_ship_name);
        }
    }
}
