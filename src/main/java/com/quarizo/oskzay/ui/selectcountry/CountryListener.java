/*
 * Receives the DataItem of a country once it is selected.
 */
package com.quarizo.oskzay.ui.selectcountry;

import com.quarizo.oskzay.ui.selectcountry.model.DataItem;

public interface CountryListener {
    void onSelectedCountry(DataItem item);
}
