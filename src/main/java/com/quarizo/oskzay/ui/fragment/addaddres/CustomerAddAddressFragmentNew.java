package com.quarizo.oskzay.ui.fragment.addaddres;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.materialspinner.MaterialSpinner;
import com.quarizo.oskzay.model.AddAddressResponse;
import com.quarizo.oskzay.model.AvailableCity;
import com.quarizo.oskzay.model.AvailableSortOption;
import com.quarizo.oskzay.model.AvailableState;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.networking.response.CityListResponse;
import com.quarizo.oskzay.networking.response.StateListResponse;
import com.quarizo.oskzay.ui.fragment.BaseFragment;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.dialog.AppDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * The short "add address" form: name, country, state or division, township and two address
 * lines. CustomerAddressPresenter reads the billing form (for the countries) and sends the new
 * address; states and townships are read here as the choices change.
 */
public class CustomerAddAddressFragmentNew extends BaseFragment implements CustomerAddressListener {

    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.spinner_country)
    MaterialSpinner<Choice> spinnerCountry;
    @BindView(R.id.spinner_state)
    MaterialSpinner<Choice> spinnerState;
    @BindView(R.id.spinner_city)
    MaterialSpinner<Choice> spinnerCity;
    @BindView(R.id.lin_enter_city)
    LinearLayout linEnterCity;
    @BindView(R.id.edt_address_one)
    EditText edtAddressOne;
    @BindView(R.id.edt_address_two)
    EditText edtAddressTwo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CustomerAddressPresenter presenter;

    public CustomerAddAddressFragmentNew() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_add_address_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        requireActivity().setTitle(getString(R.string.add_address));
        spinnerCountry.setOnItemSelectedListener((spinner, position, id, item) -> loadStates(item.id));
        spinnerState.setOnItemSelectedListener((spinner, position, id, item) -> loadCities(item.id));
        presenter = new CustomerAddressPresenter(this);
        presenter.apiCall(1);
    }

    @Override
    public void successFromServerGetAddress(BillingAddressResponse billingAddressResponse) {
        if (getView() == null) {
            return;
        }
        List<Choice> countries = new ArrayList<>();
        for (AvailableSortOption country : billingAddressResponse.getNewAddress().getAvailableCountries()) {
            // The "choose a country" entry has the value 0.
            if (!"0".equals(country.getValue())) {
                countries.add(new Choice(country.getValue(), AppUtils.cutNull(country.getText()).isEmpty() ? country.getValue() : country.getText()));
            }
        }
        spinnerCountry.setItems(countries);
        if (!countries.isEmpty()) {
            loadStates(countries.get(0).id);
        }
    }

    private void loadStates(String countryId) {
        linEnterCity.setVisibility(View.GONE);
        RetroClient.getApi().getStates(countryId).enqueue(new CustomCB<>(relRoot));
    }

    private void loadCities(String stateId) {
        linEnterCity.setVisibility(View.GONE);
        if (!"0".equals(stateId)) {
            RetroClient.getApi().getCityList(stateId).enqueue(new CustomCB<>(relRoot));
        }
    }

    public void onEvent(StateListResponse response) {
        if (getView() == null) {
            return;
        }
        List<Choice> states = new ArrayList<>();
        for (AvailableState state : response.getData()) {
            states.add(new Choice(String.valueOf(state.getId()), state.getName()));
        }
        spinnerState.setItems(states);
        if (!states.isEmpty()) {
            loadCities(states.get(0).id);
        }
    }

    public void onEvent(CityListResponse response) {
        if (getView() == null) {
            return;
        }
        List<Choice> cities = new ArrayList<>();
        for (AvailableCity city : response.getData()) {
            cities.add(new Choice(String.valueOf(city.getId()), city.getName()));
        }
        spinnerCity.setItems(cities);
        linEnterCity.setVisibility(cities.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (userName().isEmpty()) {
            showError(getString(R.string.enter_full_name));
        } else if ("0".equals(stateId())) {
            showError(getString(R.string.select_state_division));
        } else if ("0".equals(cityId())) {
            showError(getString(R.string.select_township));
        } else if (addressOne().isEmpty()) {
            showError(getString(R.string.enter_full_addressone));
        } else {
            hideKeyboard();
            presenter.apiCall(2);
        }
    }

    @Override
    public void successFromServerAddAddress(AddAddressResponse addAddressResponse) {
        if (getView() == null) {
            return;
        }
        if (addAddressResponse != null && addAddressResponse.getStatusCode() == 200) {
            showToast(getString(R.string.add_address_succefully));
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } else if (addAddressResponse != null && addAddressResponse.getErrorList() != null && addAddressResponse.getErrorList().length > 0) {
            showError(addAddressResponse.getErrorsAsFormattedString());
        } else {
            showError(getString(R.string.some_thing_went));
        }
    }

    private static String selectedId(MaterialSpinner<Choice> spinner) {
        List<Choice> items = spinner.getItems();
        int index = spinner.getSelectedIndex();
        return items != null && index >= 0 && index < items.size() ? items.get(index).id : "0";
    }

    @Override
    public String countryId() {
        return selectedId(spinnerCountry);
    }

    @Override
    public String stateId() {
        return selectedId(spinnerState);
    }

    /**
     * The township's id; "0" while no township list is shown.
     */
    @Override
    public String cityId() {
        return linEnterCity.getVisibility() == View.VISIBLE ? selectedId(spinnerCity) : "0";
    }

    @Override
    public String userName() {
        return username.getText().toString().trim();
    }

    @Override
    public String addressOne() {
        return edtAddressOne.getText().toString().trim();
    }

    @Override
    public String addressTwo() {
        return edtAddressTwo.getText().toString().trim();
    }

    @Override
    public void showLoading() {
        AppDialogs.loadingDialog(getActivity(), false, "");
    }

    @Override
    public void hideLoading() {
        AppDialogs.dismissDialog();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    /**
     * A spinner entry: the server's id and the shown name.
     */
    static class Choice {
        final String id;
        final String name;

        Choice(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return AppUtils.cutNull(name);
        }
    }
}
