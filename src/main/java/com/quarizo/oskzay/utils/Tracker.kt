/*
 * Gathers location, Bluetooth and Wi-Fi readings for an activity and keeps the latest results in
 * memory. Each kind of tracking has a start method that attaches an observer bound to the
 * activity, a save step that merges incoming results into a field, a getter, and a disable method
 * that clears that field and removes the observers. Calling a start method again while tracking is
 * active re-triggers the fetch or scan instead of adding a second observer. getGeoCoderLocation is
 * separate: it passes coordinates to a geocoding helper as Intent extras.
 */
package com.quarizo.oskzay.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.wifi.ScanResult
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.quarizo.oskzay.utils.bluetooth.BluetoothModel
import com.quarizo.oskzay.utils.bluetooth.BluetoothScan
import com.quarizo.oskzay.utils.callback.CurrentLocationCallback
import com.quarizo.oskzay.utils.location.CurrentLocationListener
import com.quarizo.oskzay.utils.location.GetAutoLocationDetails
import com.quarizo.oskzay.utils.location.LocationSettings
import com.quarizo.oskzay.utils.location.OnLocationFetched
import com.quarizo.oskzay.utils.wifi.WifiModel
import com.quarizo.oskzay.utils.wifi.WifiScan
import com.quarizo.oskzay.utils.wifi.WifiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale

class Tracker {

    private var latestLocation: Location? = null
    /**
     * Set to a non-null list by every assignment shown, which the non-null assertion in
     * getBluetoothResult relies on.
     */
    private var latestBluetoothResult: List<BluetoothModel>? = ArrayList()
    private var mWifiScanResult: List<ScanResult>? = ArrayList()

    /**
     * Set by the first location received and not cleared by disableTrack, so it survives a later
     * restart of tracking.
     */
    private var oldLocation: Location? = null
    private var locationDisposable: Disposable? = null
    var isBluetoothObserving = false

    @SuppressLint("StaticFieldLeak")
    var locationSettings: LocationSettings? = null

    @SuppressLint("StaticFieldLeak")
    var bluetoothScanning: BluetoothScan? = null
    fun getLatestLocation() = latestLocation

    private var isObserving = false


    fun trackLocation(
        mActivity: AppCompatActivity,
        mCallback: CurrentLocationCallback? = null
    ) {
        // While the earlier subscription is still live, only the existing settings are asked for a
        // new location, and the activity and callback passed on this call are not used.
        if (locationDisposable != null && !locationDisposable!!.isDisposed) {
            locationSettings!!.getLocationOnObserver()
            return
        }
        locationSettings = LocationSettings(mActivity)

        locationDisposable = locationSettings!!.getObserver()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Location reading starts only when the settings stream emits true.
                if (it)
                    getCurrentLocation(mActivity, mCallback)
            }
    }

    private fun getCurrentLocation(mActivity: AppCompatActivity, mCallback: CurrentLocationCallback? = null) {
        val currentLocationListener = CurrentLocationListener.getInstance(mActivity)
        currentLocationListener.observe(mActivity, Observer {
            if (mActivity.isFinishing)
                return@Observer

            // Only the first fix is stored here, so the distance passed to the callback is
            // measured from that first fix, not from the previous one.
            if (oldLocation == null)
                oldLocation = it

            latestLocation = it

            // A null emission still replaces latestLocation but does not reach the callback.
            it?.let { it1 ->
                mCallback?.currentLocation(it, oldLocation, calculateDistance(it1, oldLocation!!, 'M'))
            }
        })
    }

    fun disableTrack(mActivity: AppCompatActivity) {
        locationDisposable?.dispose()
        locationSettings = null
        latestLocation = null
        CurrentLocationListener.getInstance(mActivity).removeObservers(mActivity)
    }

    fun trackBluetooth(mActivity: AppCompatActivity) {
        bluetoothScanning = BluetoothScan.getInstance(mActivity)
        if (isBluetoothObserving) {
            bluetoothScanning!!.scanBluetoothDevices()
        } else {
            // The second element of the returned pair gates observation, and the first element is
            // the object being observed, so a false flag leaves isBluetoothObserving false and the
            // next call takes this branch again.
            if (BluetoothScan.getInstance(mActivity).scanBluetoothDevices().second as Boolean) {
                val mBleData = bluetoothScanning!!.scanBluetoothDevices().first as BluetoothScan
                mBleData.observe(mActivity, Observer {
                    saveScanResult(it)
                })
                isBluetoothObserving = true
            }
        }

    }

    /**
     * Appends without removing duplicates, so repeated scans grow the list, and null or empty
     * batches leave it unchanged.
     */
    private fun saveScanResult(mScanResult: List<BluetoothModel>?) {
        if (!mScanResult.isNullOrEmpty()) latestBluetoothResult =
            latestBluetoothResult?.toMutableList()?.apply { addAll(mScanResult) }
    }


    fun getBluetoothResult(): List<BluetoothModel> {
        return latestBluetoothResult!!
    }

    fun disableBluetoothTrack(
        mActivity: AppCompatActivity, languageChanged: Boolean
    ) {
        bluetoothScanning = null
        isBluetoothObserving = false
        latestBluetoothResult = emptyList()
        // The scan job is cancelled before the observers are removed.
        val job = BluetoothScan.getInstance(mActivity).bleJob
        if (job != null) job.cancel()
        BluetoothScan.getInstance(mActivity).removeObservers(mActivity)
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // The adapter is switched off only when it is on and languageChanged is false.
        if (mBluetoothAdapter.isEnabled && languageChanged.not()) mBluetoothAdapter.disable()
    }

    fun trackWifi(mActivity: AppCompatActivity) {
        // Both branches start a scan, but only the first call attaches the observer.
        isObserving = if(isObserving){
            WifiScan.getInstance(mActivity).with(mActivity).startScanning()
            true
        }else{
            WifiScan.getInstance(mActivity).with(mActivity).startScanning()
                .observe(mActivity, Observer { results ->
                    saveResult(results)
                })
            true
        }
    }

    private fun saveResult(mList: List<ScanResult>?) {
        if (!mList.isNullOrEmpty()) {
            mWifiScanResult = mWifiScanResult?.toMutableList()?.apply { addAll(mList) }
            // distinctBy keeps the first entry for each SSID, so stored results win over newer
            // ones: with [A at -70] stored and [A at -50, B] arriving, the result is [A at -70,
            // B].
            mWifiScanResult = mWifiScanResult?.distinctBy {
                it.SSID
            }
        }
    }

    fun getWifiScanResult(): List<WifiModel> {
        val mWifiUtils = WifiUtils()
        val mList = ArrayList<WifiModel>()
        // Each result is converted fresh on every call, so the distance, channel and time strings
        // are recomputed each time.
        mWifiScanResult?.forEach { result ->
            val mMacAddress = result.BSSID
            val mMeter = mWifiUtils.calculateDistance(result.level, result.frequency).toString()
            val mWifiName = result.SSID
            val mChannel = mWifiUtils.getChannelFromFrequency(result.frequency).toString()
            // ScanResult.timestamp is in microseconds since boot; boot time in wall-clock millis
            // plus timestamp/1000 gives the scan time. Example: now 1,000,000,000 ms,
            // elapsedRealtime 50,000 ms, timestamp 40,000,000 µs gives 999,990,000 ms, ten seconds
            // before now.
            val mTime = Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + result.timestamp / 1000).toString()
            val mRssi = result.level.toString()
            val mCapabilities = result.capabilities
            mList.add(
                WifiModel(
                    null,
                    mMacAddress,
                    mChannel,
                    null,
                    null,
                    mCapabilities,
                    mWifiName,
                    null,
                    mRssi,
                    mMeter,
                    mTime
                )
            )
        }

        return mList
    }

    fun disableWifiTrack(mActivity: AppCompatActivity) {
        // Resetting the flag makes the next trackWifi call attach a new observer.
        isObserving = false
        mWifiScanResult = emptyList()
        WifiScan.getInstance(mActivity).removeObservers(mActivity)
    }

    fun getGeoCoderLocation(
        mContext: Context,
        mLat: Double,
        mLang: Double,
        mSearchAddress: String = "",
        mCallback: OnLocationFetched? = null,
        locales: List<String> = mutableListOf("en,my")
    ) {
        // The helper is given its input through initialize before getCurrentLocationDetails is
        // called with the callback.
        GetAutoLocationDetails.getInstance(mContext).apply {
            initialize(Intent().apply {
                putExtra("lat", mLat)
                putExtra("lan", mLang)
                putExtra("search", mSearchAddress)
                putExtra("activeLocale", getActiveLocale())
                putExtra("default", "Current Location")
            })
            getCurrentLocationDetails(mCallback)
        }
    }

    // Always "en"; the result of the language check is not used.
    private fun getActiveLocale(): String {
        "en".contains(Locale.getDefault().language)
        return "en"
    }
}
