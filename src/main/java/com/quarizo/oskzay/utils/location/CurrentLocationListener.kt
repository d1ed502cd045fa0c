/*
 * Publishes the device's location as one shared LiveData. Construction gets the fused location
 * client, seeds the value with its last known location and builds a high-accuracy request. While
 * at least one observer is active, updates are requested and each non-null location becomes the
 * new value. When observers go inactive the callback is removed, and the client and last value
 * stay for the next observer.
 */
package com.quarizo.oskzay.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

// To listen users current location
// > for taking update user current location
@SuppressLint("ALL")
class CurrentLocationListener private constructor(appContext: Context): LiveData<Location>() {
    companion object {
        private var instance: CurrentLocationListener? = null

        /**
         * The context from the call that creates the instance is the one kept; every later call
         * returns that instance and ignores its argument.
         */
        fun getInstance(appContext: Context): CurrentLocationListener =
                instance ?: synchronized(this) {
                    CurrentLocationListener( appContext).also { instance = it }
                }
    }

    @SuppressLint("ALL")
    private var mLocationRequest: com.google.android.gms.location.LocationRequest? = null


    var appContext: Context = appContext

    internal var mLocationCallback: LocationCallback? = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A batch is walked in order, so observers end up holding its last non-null location.
            for ( location in locationResult.locations){
                if (location!=null){
                    value = location
                }
            }
        }

        override fun onLocationAvailability(p0: LocationAvailability?) {
            super.onLocationAvailability(p0)

            Log.e("availability",p0?.isLocationAvailable.toString())
        }
    }

    private var mFusedLocationClient: FusedLocationProviderClient? = null

    init {
        this.appContext.let {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            // The last known location can be null when the device has no cached fix, so only a
            // real fix seeds the value.
            mFusedLocationClient?.lastLocation?.addOnSuccessListener(object: OnSuccessListener<Location> {
                override fun onSuccess( location: Location?) {
                    if (null != location) {
                        value = location
                    }
                }})
        }

        createLocationRequest()
    }

    private fun createLocationRequest() {
        mLocationRequest = com.google.android.gms.location.LocationRequest()
        mLocationRequest!!.interval = 1000L * 100 // Every 100 seconds
        mLocationRequest!!.fastestInterval = 1000L * 5 // 5 seconds
        mLocationRequest!!.priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    // for taking update location
    override fun onActive() {
        super.onActive()
        mFusedLocationClient?.flushLocations()
        // Looper.myLooper() is the looper of the thread calling onActive, which is the main thread
        // for LiveData, so results reach setValue on the thread it requires.
        mFusedLocationClient?.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback!!,
                Looper.myLooper()
        )
    }

    override fun onInactive() {
        super.onInactive()
        // Only the callback is detached; the held value remains, so an observer added later
        // receives it at once, before fresh updates resume.
        mLocationCallback?.let {
            mFusedLocationClient?.removeLocationUpdates(it)
        }
    }


}
