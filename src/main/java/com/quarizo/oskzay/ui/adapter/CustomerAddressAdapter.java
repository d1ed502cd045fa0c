package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's saved addresses, each with an edit and a remove button.
 */
public class CustomerAddressAdapter extends RecyclerView.Adapter<CustomerAddressAdapter.AddressHolder> {

    public interface OnAddressActionListener {
        void onEditAddress(BillingAddress address);

        void onRemoveAddress(BillingAddress address);
    }

    private final Context context;
    private final OnAddressActionListener listener;
    private List<BillingAddress> addresses = new ArrayList<>();

    public CustomerAddressAdapter(Context context, OnAddressActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadData(List<BillingAddress> addresses) {
        this.addresses = addresses != null ? addresses : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        BillingAddress address = addresses.get(position);
        holder.name.setText(AppUtils.cutNull(address.getFirstName()));
        StringBuilder lines = new StringBuilder(AppUtils.cutNull(address.getAddress1()));
        for (String part : new String[]{address.getAddress2(), address.getCity(), address.getStateProvinceName()}) {
            if (!AppUtils.cutNull(part).isEmpty()) {
                lines.append(lines.length() > 0 ? ", " : "").append(part);
            }
        }
        holder.lines.setText(lines.toString());
        holder.phone.setText(AppUtils.cutNull(address.getPhoneNumber()));
        holder.phone.setVisibility(AppUtils.cutNull(address.getPhoneNumber()).isEmpty() ? View.GONE : View.VISIBLE);
        holder.edit.setOnClickListener(v -> listener.onEditAddress(address));
        holder.remove.setOnClickListener(v -> listener.onRemoveAddress(address));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView lines;
        final TextView phone;
        final ImageView edit;
        final ImageView remove;

        AddressHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_address_name);
            lines = itemView.findViewById(R.id.txt_address_lines);
            phone = itemView.findViewById(R.id.txt_address_phone);
            edit = itemView.findViewById(R.id.img_address_edit);
            remove = itemView.findViewById(R.id.img_address_remove);
        }
    }
}
