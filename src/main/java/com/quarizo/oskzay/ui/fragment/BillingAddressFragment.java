/*
 * Shows the billing-address form for adding or editing an address. When the arguments carry a
 * serialized "billing_address", it switches the title to edit mode, reads the cart and my-account
 * flags, registers itself as state/city listener and copies the address into the inherited form
 * widgets. Otherwise it calls the billing-address API. In both cases callStateRetrievalResponseApi
 * runs last, and the getStateAll and getCityAll callbacks use the kept address to pick its state
 * and city in the spinners.
 */
package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.List;
import java.util.Objects;

public class BillingAddressFragment extends BaseBillingAddressFragment implements BaseBillingAddressFragment.StateCityListener {

    /**
     * Address being edited; it stays null in add mode, and then both list callbacks do nothing.
     */
    private BillingAddress address = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The add-address title is set first and is replaced below only when an address argument
        // is present.
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.add_address));
        if (getArguments() != null && getArguments().getSerializable("billing_address") != null) {
            getActivity().setTitle(getActivity().getString(R.string.edit_address));
            IsComeFromCart = getArguments().getBoolean("IS_COME_FROM_CART", false);
            isFromMyAccount = getArguments().getBoolean("IS_COME_FROM_MYACCOUNT", false);
            boolean isEditAddress = isFromMyAccount;
            // The listener is registered only in the edit branch, where address is about to be
            // set.
            setStateCityListener(this);
            address = (BillingAddress) getArguments().getSerializable("billing_address");
            if (address != null) {
                addressID = address.getId();
                fullName.setText(cutNull(address.getFirstName()));
                addressOne.setText(cutNull(address.getAddress1()));

                mobileNumberListener(cutNull(address.getPhoneNumber()));
                // A null or blank country id falls back to the fixed code "60".
                if (!cutNull(address.getCountryId()).isEmpty()) {
                    countryCode = address.getCountryId();
                } else {
                    countryCode = "60";
                }
                addressTwo.setText(cutNull(address.getAddress2()));
                etHouseNumber.setText(cutNull(address.getHouseNo()));
                etRoomNumber.setText(AppUtils.cutNull(address.getRoomNo()));
                etFloorNumber.setText(AppUtils.cutNull(address.getFloorNo()));
                // With a lift available the rope section is hidden. Without one, the rope section
                // and spinner are shown and the spinner is set to the position of the stored rope
                // colour in ropeColorList.
                if (address.getIsLiftOption()) {
                    rbYes.setChecked(true);
                    linRopes.setVisibility(View.GONE);
                } else {
                    rbNo.setChecked(true);
                    linRopes.setVisibility(View.VISIBLE);
                    spinnerRope.setVisibility(View.VISIBLE);
                    spinnerRope.setSelection(ropeColorList.indexOf(address.getRopeColor()));
                }

            }
        } else {
            // Add mode has no address argument, so the billing-address API is called instead of
            // filling the form.
            callBillingAddressApi();
        }


        // Runs in both modes after the form is filled, so the state callback can select the stored
        // state.
        callStateRetrievalResponseApi();
    }

    /**
     * Thin wrapper over AppUtils.cutNull that turns address fields into text for the form.
     */
    private String cutNull(Object k) {
        return AppUtils.cutNull(k);
    }

    /**
     * Selects the stored state by its name in the received list and sets the name field again. It
     * then requests the city list for the stored state id, with CustomCB given the fragment's root
     * view.
     */
    @Override
    public void getStateAll(List<String> list) {
        if (list != null && address != null && stateSpinner != null) {
            int pos = list.indexOf(address.getStateProvinceName());
            stateSpinner.setSelection(pos);
            fullName.setText(address.getFirstName());
            RetroClient.getApi().getCityList(address.getStateProvinceId()).enqueue(new CustomCB<>(getView()));
        }
    }

    /**
     * Selects the stored city by its name in the received city list. It is skipped when the list,
     * address or spinner is null.
     */
    @Override
    public void getCityAll(List<String> list) {
        if (list != null && address != null && citySpinner != null) {
            int pos = list.indexOf(address.getCity());
            citySpinner.setSelection(pos);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing address makes any list callback arriving after the view is gone skip its
        // spinner work.
        if (address != null) {
            address = null;
        }
    }
}
