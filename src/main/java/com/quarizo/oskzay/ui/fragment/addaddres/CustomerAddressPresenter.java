/*
 * Drives the customer address screen by sending two requests through ApiBroker and routing the
 * results back to a CustomerAddressListener. Code 1 fetches the available addresses and code 2
 * posts a new address built from the listener's form values. The broker reports back via
 * onSuccess, onErrorBody or onFailure with the same code, and every path hides the loading
 * indicator before the view is notified.
 */
package com.quarizo.oskzay.ui.fragment.addaddres;

import android.content.Context;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.baseview.ResponseHandler;
import com.quarizo.oskzay.model.AddAddressResponse;
import com.quarizo.oskzay.networking.ApiBroker;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerAddressPresenter implements ResponseHandler {
    private static final String TAG = "CustomerAddressPresenter";
    private Context mContext;
    private ApiBroker apiBroker;
    private CustomerAddressListener listener;

    public CustomerAddressPresenter(CustomerAddressListener listener) {
        this.listener = listener;
        // The context is captured once and is used only to resolve the generic error string.
        mContext = listener.getActivityContext();
        // The broker is given this presenter as its ResponseHandler, so replies arrive in the
        // overridden callbacks below.
        apiBroker = new ApiBroker(this);
    }

    /**
     * The code passed here is echoed back in onSuccess, which uses it to choose the parser: 1 for
     * the address list and 2 for the add result.
     */
    public void apiCall(int api) {
        showDialog(true);
        switch (api) {
            case 1:
                apiBroker.getAvailableAddress(api);
                break;

            case 2:
                apiBroker.addAddress(api, getAddressData());
                break;
        }

    }

    /**
     * Reads every value from the listener when called, so it reflects the form at submit time.
     * Some keys carry fixed values or empty strings instead of user input.
     */
    private List<KeyValuePairNew> getAddressData() {

        List<KeyValuePairNew> mKeyValuePairs = new ArrayList<>();
        mKeyValuePairs.add(new KeyValuePairNew("value", 1));
        mKeyValuePairs.add(new KeyValuePairNew("Address.CountryId", listener.countryId()));
        mKeyValuePairs.add(new KeyValuePairNew("Address.StateProvinceId", listener.stateId()));
        mKeyValuePairs.add(new KeyValuePairNew("Address.FirstName", listener.userName()));
        mKeyValuePairs.add(new KeyValuePairNew("Address.LastName", ""));
        mKeyValuePairs.add(new KeyValuePairNew("Address.Email", ""));
        mKeyValuePairs.add(new KeyValuePairNew("Address.Company", ""));
        mKeyValuePairs.add(new KeyValuePairNew("Address.City", listener.cityId()));
        mKeyValuePairs.add(new KeyValuePairNew("Address.Address1", listener.addressOne()));
        mKeyValuePairs.add(new KeyValuePairNew("Address.Address2", listener.addressTwo()));
        mKeyValuePairs.add(new KeyValuePairNew("Address.ZipPostalCode", "1"));
        mKeyValuePairs.add(new KeyValuePairNew("Address.PhoneNumber", "1"));
        mKeyValuePairs.add(new KeyValuePairNew("Address.FaxNumber", "1"));

        return mKeyValuePairs;
    }

    /**
     * Hides the loading indicator before showing the message, so the error never appears under a
     * spinner.
     */
    private void failureAction(String error) {
        showDialog(false);
        if (listener != null) {
            listener.showError(error);
        }
    }


    private void showDialog(boolean dialog) {
        if (listener != null) {
            if (dialog) listener.showLoading();
            else
                listener.hideLoading();
        }
    }


    /**
     * The try block catches any exception from the handlers, such as a failed cast in addAddress.
     * These are logged and shown as the generic error.
     */
    @Override
    public void onSuccess(Object data, int api) {
        showDialog(false);
        try {
            switch (api) {
                case 1:
                    getAddress(data);
                    break;

                case 2:
                    addAddress(data);
                    break;
            }

        } catch (Exception e) {
            log(TAG, e.getMessage());
            failureAction(mContext.getString(R.string.some_thing_went));

        }

    }

    /**
     * A response is passed on only when it and its new-address part are both non-null. Otherwise,
     * or on a bad cast, the generic error is shown, unless the listener is null, in which case
     * nothing happens.
     */
    private void getAddress(Object data) {

        try {
            BillingAddressResponse response = (BillingAddressResponse) data;
            if (listener != null) {
                if (response != null && response.getNewAddress() != null) {
                    listener.successFromServerGetAddress(response);
                } else {
                    failureAction(mContext.getString(R.string.some_thing_went));
                }
            }

        } catch (Exception e) {
            log(TAG, e.getMessage());
            failureAction(mContext.getString(R.string.some_thing_went));

        }

    }

    /**
     * A null response is passed through unchanged, and a wrong type throws to onSuccess's catch.
     */
    private void addAddress(Object data) {
        if (listener != null) {
            listener.successFromServerAddAddress((AddAddressResponse) data);
        }
    }

    /**
     * The error body is ignored and the user always sees the generic message.
     */
    @Override
    public void onErrorBody(Object data, int api) {
        failureAction(mContext.getString(R.string.some_thing_went));
    }

    /**
     * The broker's own error text is shown as is.
     */
    @Override
    public void onFailure(String error) {
        failureAction(error);
    }

    private void log(String tag, String message) {
        AppUtils.appLog(tag, message);
    }


}
