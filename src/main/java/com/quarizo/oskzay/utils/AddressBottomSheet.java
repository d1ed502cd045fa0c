/*
 * Shows billing addresses in a bottom sheet as a three-column grid. getInstance puts the list into
 * the fragment arguments, onCreateView reads it back into an AddressAdapter, and onDestroyView
 * drops the bound RecyclerView.
 */
package com.quarizo.oskzay.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.ui.adapter.AddressAdapter;

import java.io.Serializable;
import java.util.List;

public class AddressBottomSheet extends BottomSheetDialogFragment
{
    @BindView(R.id.recycler_view_address)
    RecyclerView recyclerView;

    /**
     * One instance is kept in this static field and reused by every getInstance call.
     */
    @SuppressLint("StaticFieldLeak")
    static AddressBottomSheet addressBottomSheet;

    public static AddressBottomSheet getInstance(List<BillingAddress> addresses){
        if(addressBottomSheet == null){
            addressBottomSheet = new AddressBottomSheet();
        }

        // Each call replaces the arguments with a new bundle holding the given list, and the list
        // must be Serializable because of this cast.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Address", (Serializable) addresses);
        addressBottomSheet.setArguments(bundle);
        return addressBottomSheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_address_bottom_sheet,container,false);
        ButterKnife.bind(this,view);
        // With no arguments, or a null list, the sheet shows an empty RecyclerView.
        if(getArguments() != null){
            List<BillingAddress> billingAddresses = (List<BillingAddress>) getArguments().getSerializable("Address");
            if(billingAddresses != null){
                AddressAdapter addressAdapter = new AddressAdapter(getActivity(),billingAddresses);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(addressAdapter);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bound by ButterKnife, since the fragment can outlive its view.
        recyclerView = null;
    }
}
