package com.quarizo.oskzay.utils.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Asks for the fine location permission and for location to be switched on. The activity must
 * forward its permission and activity results to onPermissionRequestResult and
 * onPermissionActivityResult.
 */
class LocationSettings(val mActivity: AppCompatActivity) {

    companion object {
        // NearByOk$ServiceFragment also accepts 501 as a location permission result.
        private const val RC_LOCATION_PERMISSION = 501
        private const val RC_LOCATION_SETTINGS = 502
    }

    private var emitter: ObservableEmitter<Boolean>? = null
    private var isLocationOnEmitted = false

    /**
     * Emits true at most once, when the permission is granted and location is on, and stays
     * open after that. A refusal of either request emits false and completes.
     */
    fun getObserver(): Observable<Boolean> = Observable.create { emitter ->
        this.emitter = emitter
        // Dialogs must be started on the main thread, whatever thread subscribes.
        mActivity.runOnUiThread { getLocationOnObserver() }
    }

    /**
     * Requests the permission if it is missing, otherwise asks Play services to switch location
     * on if needed. The outcome goes to the observer from getObserver.
     */
    fun getLocationOnObserver() {
        if (!isValidAppPermission(mActivity)) {
            ActivityCompat.requestPermissions(
                mActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                RC_LOCATION_PERMISSION
            )
            return
        }

        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        LocationServices.getSettingsClient(mActivity)
            .checkLocationSettings(settingsRequest)
            .addOnSuccessListener { emitResult(true) }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException && !mActivity.isFinishing) {
                    try {
                        // The answer arrives in onPermissionActivityResult.
                        exception.startResolutionForResult(mActivity, RC_LOCATION_SETTINGS)
                    } catch (e: IntentSender.SendIntentException) {
                        emitResult(isLocationEnabled(mActivity))
                    }
                } else {
                    // The settings cannot be changed from here, so use what is on now.
                    emitResult(isLocationEnabled(mActivity))
                }
            }
    }

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun isValidAppPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun onPermissionActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_LOCATION_SETTINGS)
            emitResult(resultCode == Activity.RESULT_OK)
    }

    fun onPermissionRequestResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode != RC_LOCATION_PERMISSION)
            return
        val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (index >= 0 && grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED)
            getLocationOnObserver()
        else
            emitResult(false)
    }

    private fun emitResult(isLocationOn: Boolean) {
        val emitter = this.emitter ?: return
        if (emitter.isDisposed)
            return
        if (isLocationOn) {
            // A second true would make Tracker attach a second location observer.
            if (!isLocationOnEmitted) {
                isLocationOnEmitted = true
                emitter.onNext(true)
            }
        } else {
            emitter.onNext(false)
            emitter.onComplete()
        }
    }
}
