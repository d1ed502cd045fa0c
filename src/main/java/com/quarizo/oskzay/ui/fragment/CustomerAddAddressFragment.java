package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.AddAddressResponse;
import com.quarizo.oskzay.model.AvailableCity;
import com.quarizo.oskzay.model.AvailableSortOption;
import com.quarizo.oskzay.model.AvailableState;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.EditAddressResponse;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.networking.response.CityListResponse;
import com.quarizo.oskzay.networking.response.StateListResponse;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The full address form. With the argument ARG_ADDRESS it edits that saved address
 * (customer/address/edit), without it adds one (customer/address/add). Country, state and
 * township come from the server; picking a township fills the city field.
 */
public class CustomerAddAddressFragment extends BaseFragment {

    public static final String ARG_ADDRESS = "address";

    @BindView(R.id.et_first_name)
    EditText firstNameEditText;
    @BindView(R.id.et_last_name)
    EditText lastNameEditText;
    @BindView(R.id.et_email)
    EditText emailEditText;
    @BindView(R.id.et_city)
    EditText cityEditText;
    @BindView(R.id.et_address1)
    EditText address1EditText;
    @BindView(R.id.et_address2)
    EditText address2EditText;
    @BindView(R.id.et_zip_code)
    EditText zipOrPostalCodeEditText;
    @BindView(R.id.et_fax_number)
    EditText faxNumberEditText;
    @BindView(R.id.et_phone_number)
    EditText phoneNumberEditText;
    @BindView(R.id.et_company)
    EditText companyEditText;
    @BindView(R.id.btn_save)
    Button submitButton;
    @BindView(R.id.sp_country)
    AppCompatSpinner countrySpinner;
    @BindView(R.id.spinner_state)
    AppCompatSpinner stateSpinner;
    @BindView(R.id.spinner_city)
    AppCompatSpinner citySpinner;

    private BillingAddress address;
    private final List<String> countryIds = new ArrayList<>();
    private final List<AvailableState> states = new ArrayList<>();
    private final List<AvailableCity> cities = new ArrayList<>();

    public CustomerAddAddressFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_add_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        address = getArguments() != null ? (BillingAddress) getArguments().getSerializable(ARG_ADDRESS) : null;
        requireActivity().setTitle(getString(address != null ? R.string.edit_address : R.string.add_address));
        if (address != null) {
            firstNameEditText.setText(AppUtils.cutNull(address.getFirstName()));
            phoneNumberEditText.setText(AppUtils.cutNull(address.getPhoneNumber()));
            address1EditText.setText(AppUtils.cutNull(address.getAddress1()));
            address2EditText.setText(AppUtils.cutNull(address.getAddress2()));
            cityEditText.setText(AppUtils.cutNull(address.getCity()));
        }
        countrySpinner.setOnItemSelectedListener(new SimpleSelection() {
            @Override
            void onSelected(int position) {
                RetroClient.getApi().getStates(countryIds.get(position)).enqueue(new CustomCB<>(getView()));
            }
        });
        stateSpinner.setOnItemSelectedListener(new SimpleSelection() {
            @Override
            void onSelected(int position) {
                if (states.get(position).getId() != 0) {
                    RetroClient.getApi().getCityList(String.valueOf(states.get(position).getId())).enqueue(new CustomCB<>(getView()));
                }
            }
        });
        citySpinner.setOnItemSelectedListener(new SimpleSelection() {
            @Override
            void onSelected(int position) {
                if (cities.get(position).getId() != 0) {
                    cityEditText.setText(cities.get(position).getName());
                }
            }
        });
        submitButton.setOnClickListener(v -> save());
        // The billing form carries the countries an address may have.
        RetroClient.getApi().getBillingAddress().enqueue(new CustomCB<>(getView()));
    }

    public void onEvent(BillingAddressResponse response) {
        if (getView() == null || response.getNewAddress() == null) {
            return;
        }
        countryIds.clear();
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (AvailableSortOption country : response.getNewAddress().getAvailableCountries()) {
            // The "choose a country" entry has the value 0.
            if ("0".equals(country.getValue())) {
                continue;
            }
            if (address != null && country.getValue().equals(address.getCountryId())) {
                selected = countryIds.size();
            }
            countryIds.add(country.getValue());
            names.add(AppUtils.cutNull(country.getText()).isEmpty() ? country.getValue() : country.getText());
        }
        setItems(countrySpinner, names, selected);
    }

    public void onEvent(StateListResponse response) {
        if (getView() == null) {
            return;
        }
        states.clear();
        states.addAll(response.getData());
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (AvailableState state : states) {
            if (address != null && String.valueOf(state.getId()).equals(address.getStateProvinceId())) {
                selected = names.size();
            }
            names.add(state.getName());
        }
        setItems(stateSpinner, names, selected);
    }

    public void onEvent(CityListResponse response) {
        if (getView() == null) {
            return;
        }
        cities.clear();
        cities.addAll(response.getData());
        List<String> names = new ArrayList<>();
        int selected = 0;
        String typedCity = cityEditText.getText().toString().trim();
        for (AvailableCity city : cities) {
            if (city.getName() != null && city.getName().equalsIgnoreCase(typedCity)) {
                selected = names.size();
            }
            names.add(city.getName());
        }
        setItems(citySpinner, names, selected);
    }

    private void setItems(AppCompatSpinner spinner, List<String> items, int selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (!items.isEmpty()) {
            spinner.setSelection(selected);
        }
    }

    private String selectedStateId() {
        int position = stateSpinner.getSelectedItemPosition();
        return position >= 0 && position < states.size() ? String.valueOf(states.get(position).getId()) : "0";
    }

    private String selectedCityId() {
        int position = citySpinner.getSelectedItemPosition();
        return position >= 0 && position < cities.size() ? String.valueOf(cities.get(position).getId()) : "0";
    }

    private String selectedCountryId() {
        int position = countrySpinner.getSelectedItemPosition();
        return position >= 0 && position < countryIds.size() ? countryIds.get(position) : "0";
    }

    private void save() {
        String email = emailEditText.getText().toString().trim();
        if (firstNameEditText.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.first_name_is_required));
            return;
        }
        if (address1EditText.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.address_is_required));
            return;
        }
        if (!email.isEmpty() && !isValidEmail(email)) {
            showToast(getString(R.string.account_invalid_email));
            return;
        }
        List<KeyValuePair> parts = new ArrayList<>();
        parts.add(new KeyValuePair("Address.FirstName", firstNameEditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.LastName", lastNameEditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.Email", email));
        parts.add(new KeyValuePair("Address.Company", companyEditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.CountryId", selectedCountryId()));
        parts.add(new KeyValuePair("Address.StateProvinceId", selectedStateId()));
        parts.add(new KeyValuePair("Address.CityId", selectedCityId()));
        parts.add(new KeyValuePair("Address.City", cityEditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.Address1", address1EditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.Address2", address2EditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.ZipPostalCode", zipOrPostalCodeEditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.PhoneNumber", phoneNumberEditText.getText().toString().trim()));
        parts.add(new KeyValuePair("Address.FaxNumber", faxNumberEditText.getText().toString().trim()));
        hideKeyboard();
        if (address != null) {
            RetroClient.getApi().editAddress(address.getId(), parts).enqueue(new CustomCB<>(getView()));
        } else {
            RetroClient.getApi().addAddress(parts).enqueue(new CustomCB<>(getView()));
        }
    }

    public void onEvent(EditAddressResponse response) {
        saved(response, R.string.update_address_succefully);
    }

    public void onEvent(AddAddressResponse response) {
        saved(response, R.string.add_address_succefully);
    }

    /**
     * A saved address closes the form (back to the list); a refusal shows the server's errors.
     */
    private void saved(BaseResponse response, int message) {
        if (response.getStatusCode() == 200) {
            showToast(getString(message));
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showToast(response.getErrorsAsFormattedString());
        } else {
            showToast(getString(R.string.some_thing_went));
        }
    }

    /**
     * A spinner listener that only reports a position of the current list.
     */
    private abstract static class SimpleSelection implements AdapterView.OnItemSelectedListener {

        abstract void onSelected(int position);

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
