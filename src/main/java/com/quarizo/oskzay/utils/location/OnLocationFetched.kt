package com.quarizo.oskzay.utils.location

import android.location.Address

interface OnLocationFetched {
    /**
     * address is null when the Geocoder found nothing or failed; locationName is never empty.
     */
    fun onLocationFetched(address: Address?, locationName: String)
}
