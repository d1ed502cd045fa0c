/*
 * Callbacks through which the country list adapter reports taps and loaded lists and gets its
 * Context.
 */
package com.quarizo.oskzay.ui.selectcountry;

import android.content.Context;

import com.quarizo.oskzay.ui.selectcountry.model.DataItem;

import java.util.List;

public interface AdapterListener {

    void onItemClick(DataItem dataModel);

    Context getAppContext();

    void noRecordFound(List<DataItem> items);
}
