package com.quarizo.oskzay.utils.location

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

// Finds the address of a coordinate through the platform Geocoder
class GetAutoLocationDetails private constructor(appContext: Context) {
    companion object {
        private var instance: GetAutoLocationDetails? = null

        fun getInstance(appContext: Context): GetAutoLocationDetails =
            instance ?: synchronized(this) {
                instance ?: GetAutoLocationDetails(appContext.applicationContext ?: appContext)
                    .also { instance = it }
            }
    }

    private val appContext: Context = appContext
    private var latitude = 0.0
    private var longitude = 0.0
    private var searchAddress = ""
    private var activeLocale = "en"
    private var defaultName = ""
    private var disposable: Disposable? = null

    /**
     * Reads the extras "lat", "lan" (Double), "search", "activeLocale" and "default" (String).
     */
    fun initialize(intent: Intent) {
        latitude = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("lan", 0.0)
        searchAddress = intent.getStringExtra("search") ?: ""
        activeLocale = intent.getStringExtra("activeLocale") ?: "en"
        defaultName = intent.getStringExtra("default") ?: ""
    }

    /**
     * Geocodes off the main thread and answers on it. A newer request cancels an older one.
     * The name is the search text if any, else the first address line, else the "default" extra.
     */
    @Suppress("DEPRECATION") // the listener form of getFromLocation needs API 33
    fun getCurrentLocationDetails(mCallback: OnLocationFetched? = null) {
        val lat = latitude
        val lng = longitude
        val search = searchAddress
        val default = defaultName
        val geocoder = Geocoder(appContext, Locale(activeLocale))

        disposable?.dispose()
        disposable = Single.fromCallable<List<Address>> {
            if (Geocoder.isPresent())
                geocoder.getFromLocation(lat, lng, 1) ?: emptyList()
            else
                emptyList()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ addresses ->
                val address = addresses.firstOrNull()
                val name = search.ifBlank { address?.getAddressLine(0) ?: "" }.ifBlank { default }
                mCallback?.onLocationFetched(address, name)
            }, {
                mCallback?.onLocationFetched(null, search.ifBlank { default })
            })
    }
}
