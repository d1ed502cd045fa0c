package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.CustomerAddressResponse;
import com.quarizo.oskzay.model.RemoveCustomerAddressResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.ui.adapter.CustomerAddressAdapter;
import com.quarizo.oskzay.ui.fragment.addaddres.CustomerAddAddressFragmentNew;
import com.quarizo.oskzay.utils.CustomTextView;

/**
 * The customer's saved addresses: add (CustomerAddAddressFragmentNew), edit
 * (CustomerAddAddressFragment with the address) and remove. The list is read again whenever the
 * screen is shown.
 */
public class CustomerAddressesFragment extends BaseFragment implements CustomerAddressAdapter.OnAddressActionListener {

    @BindView(R.id.btn_add)
    Button addAddressButton;
    @BindView(R.id.recycler_view_address)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_no_record)
    CustomTextView txtNoRecord;

    private CustomerAddressAdapter adapter;

    public CustomerAddressesFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_addresses, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        requireActivity().setTitle(getString(R.string.account_my_addresses));
        adapter = new CustomerAddressAdapter(getActivity(), this);
        mRecyclerView.setAdapter(adapter);
        addAddressButton.setOnClickListener(v -> gotoNewFragment(new CustomerAddAddressFragmentNew()));
        loadAddresses();
    }

    private void loadAddresses() {
        RetroClient.getApi().getCustomerAddresses().enqueue(new CustomCB<>(getView()));
    }

    public void onEvent(CustomerAddressResponse response) {
        if (getView() == null || response.getStatusCode() != 200) {
            return;
        }
        boolean empty = response.getAddresses() == null || response.getAddresses().isEmpty();
        txtNoRecord.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.loadData(response.getAddresses());
    }

    @Override
    public void onEditAddress(BillingAddress address) {
        CustomerAddAddressFragment fragment = new CustomerAddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CustomerAddAddressFragment.ARG_ADDRESS, address);
        fragment.setArguments(bundle);
        gotoNewFragment(fragment);
    }

    @Override
    public void onRemoveAddress(BillingAddress address) {
        RetroClient.getApi().removeCustomerAddresses(address.getId()).enqueue(new CustomCB<>(getView()));
    }

    public void onEvent(RemoveCustomerAddressResponse response) {
        if (response.getStatusCode() == 200) {
            showToast(getString(R.string.account_address_removed));
            loadAddresses();
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showToast(response.getErrorsAsFormattedString());
        }
    }
}
