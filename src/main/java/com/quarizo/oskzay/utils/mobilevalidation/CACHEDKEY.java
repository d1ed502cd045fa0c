package com.quarizo.oskzay.utils.mobilevalidation;

/**
 * Keys of the lists MyApplication.getCachedObject hands out.
 */
public enum CACHEDKEY {
    /** ArrayList&lt;LocalCountryOperaterModel&gt;: the rows of assets/mcc_mnc.txt. */
    COUNTRYOPERATOR,
    /** ArrayList&lt;NetworkOperatorModel&gt;: one entry per country, with its flag (LocalCountryParser). */
    NETWORKOPERATOR
}
