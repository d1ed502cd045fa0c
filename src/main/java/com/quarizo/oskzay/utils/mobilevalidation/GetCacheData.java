package com.quarizo.oskzay.utils.mobilevalidation;

/**
 * Reader of the cached country and operator data. The country picker creates one but reads its
 * countries from assets/county_list.json itself, so no member is needed yet.
 */
public class GetCacheData {

    public GetCacheData() {
    }
}
