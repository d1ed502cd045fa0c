package com.quarizo.oskzay.utils.callback

import android.location.Location

interface CurrentLocationCallback {
    /**
     * oldLocation is the first fix of the tracking session and distance is in metres from it.
     */
    fun currentLocation(location: Location, oldLocation: Location?, distance: Double)
}
