/*
 * Adds to LoadView a callback for a list of ContentItem results and three values the implementer
 * supplies as doubles: amount, latitude and longitude.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

import com.quarizo.oskzay.baseview.LoadView;
import com.quarizo.oskzay.model.cashin.cashinresponsemodel.ContentItem;

import java.util.List;

public interface NearByListener extends LoadView {
    void successFromServer(List<ContentItem> contentItems);

    double amount();

    double latitude();

    double longitude();
}
