package com.quarizo.oskzay.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.ui.fragment.BillingAddressFragment;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The saved addresses of the address sheet. Tapping a saved address posts that BillingAddress on
 * the EventBus; tapping the "add address" entry (the label-only entry with id 0 that the cart
 * appends) posts a new BillingAddressFragment for the host to open.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    private final Activity activity;
    private final List<BillingAddress> addresses;

    public AddressAdapter(Activity activity, List<BillingAddress> addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_address, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        BillingAddress address = addresses.get(position);
        holder.name.setText(AppUtils.cutNull(address.getFirstName()));
        if (isAddEntry(address)) {
            holder.address.setText(activity.getString(R.string.address_sheet_add_hint));
            holder.phone.setVisibility(View.GONE);
        } else {
            holder.address.setText(AppUtils.cutNull(address.getAddress1()) + "\n"
                    + AppUtils.cutNull(address.getCity()) + ", " + AppUtils.cutNull(address.getStateProvinceName()));
            holder.phone.setVisibility(View.VISIBLE);
            holder.phone.setText(AppUtils.cutNull(address.getPhoneNumber()));
        }
        holder.itemView.setOnClickListener(v -> {
            if (isAddEntry(address)) {
                EventBus.getDefault().post(new BillingAddressFragment());
            } else {
                EventBus.getDefault().post(address);
            }
        });
    }

    private boolean isAddEntry(BillingAddress address) {
        return address.getId() == 0;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView phone;

        AddressHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_address_name);
            address = itemView.findViewById(R.id.tv_address_text);
            phone = itemView.findViewById(R.id.tv_address_phone);
        }
    }
}
