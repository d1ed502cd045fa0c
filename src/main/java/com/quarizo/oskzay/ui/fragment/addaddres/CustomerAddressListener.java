/*
 * Contract between the add-address presenter and its view. The view supplies the form's current
 * values on demand and receives the server responses, plus the loading and error hooks from
 * LoadView.
 */
package com.quarizo.oskzay.ui.fragment.addaddres;

import com.quarizo.oskzay.baseview.LoadView;
import com.quarizo.oskzay.model.AddAddressResponse;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;

public interface CustomerAddressListener extends LoadView {
    void successFromServerGetAddress(BillingAddressResponse billingAddressResponse);

    void successFromServerAddAddress(AddAddressResponse addAddressResponse);

    String countryId();

    String stateId();

    String cityId();

    String userName();
    String addressOne();
    String addressTwo();


}
