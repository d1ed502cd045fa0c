/*
 * Helper an activity delegates to. It registers connectivity and data-sync broadcast receivers on
 * the bound activity, forwards activity and permission results to its Tracker, and starts location
 * tracking with optional Bluetooth and Wi-Fi scanning. withActivity must be called first, because
 * registering and tracking do nothing while mActivity is null. Each receiver is stored with the
 * activity it was registered in, and a lifecycle observer unregisters it when that activity is
 * destroyed. The Bluetooth and Wi-Fi flags must be set before enableLocationTracking is called.
 */
package com.quarizo.oskzay.mapper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.quarizo.oskzay.R
import com.quarizo.oskzay.contacts.ContactsService
import com.quarizo.oskzay.placepicker.Click
import com.quarizo.oskzay.utils.AppUtils
import com.quarizo.oskzay.utils.LocaleUtils
import com.quarizo.oskzay.utils.Tracker
import com.quarizo.oskzay.utils.callback.CurrentLocationCallback

import java.util.Locale

import kotlinx.coroutines.Job

class BaseActivityMapper {

    var mActivity: AppCompatActivity? = null
    val mTracker: Tracker by lazy { Tracker() }
    private var networkBroadcast: BroadcastReceiver? = null
    private var syncReceiver: BroadcastReceiver? = null
    /**
     * Maps each registered receiver to its activity, so unregister uses that same activity even if
     * mActivity changes later. A missing entry means the receiver is not registered.
     */
    private val registeredIn = HashMap<BroadcastReceiver, AppCompatActivity>()
    var job: Job? = null
    var click: Click? = null
    private var isLocaleEnglish = true

    init {
        // This is a substring test. The language "en" gives true and "my" gives false.
        isLocaleEnglish = "en_EN".contains(Locale.getDefault().getLanguage())

    }

    private val localeUtils: LocaleUtils by lazy { LocaleUtils() }
    var isLanguageChanged: Boolean = false

    fun withActivity(mActivity: AppCompatActivity) {

        this.mActivity = mActivity
    }

    public interface OnNetworkChange {
        fun networkUpdated(isConnected: Boolean)
    }

    public interface OnDataSynced {
        fun onDataSynced()
    }

    /**
     * Unregisters the previous network receiver first, so calling this twice never leaves two
     * receivers registered. A null listener still registers a receiver, but that receiver ignores
     * every broadcast.
     */
    fun registerNetworkBroadcast(mListner: OnNetworkChange?) {
        unregister(networkBroadcast)
        this.networkBroadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                if (mListner != null) {
                    // Reports the result of AppUtils.isReallyConnectedToInternet() and reads
                    // nothing from the intent.
                    mListner.networkUpdated(AppUtils.isReallyConnectedToInternet())

                }
            }

        }
        networkBroadcast?.let { register(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) }


    }

    /**
     * Uses the same replace-then-register pattern as registerNetworkBroadcast.
     */
    fun registerDataSyncReceiver(mListner: OnDataSynced?) {
        unregister(syncReceiver)
        this.syncReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                if (mListner != null) {
                    mListner.onDataSynced()

                }
            }

        }
        // ContactsService broadcasts ACTION_DATA_SYNCED once a sync is recorded.
        syncReceiver?.let { register(it, IntentFilter(ContactsService.ACTION_DATA_SYNCED)) }
    }

    private fun register(receiver: BroadcastReceiver, filter: IntentFilter) {
        // Without a bound activity, the receiver is neither registered nor recorded, so a later
        // unregister of it is a no-op.
        val activity = mActivity ?: return
        activity.registerReceiver(receiver, filter)
        registeredIn[receiver] = activity
        // Each registration adds its own observer. On ON_DESTROY the observer removes itself and
        // unregisters the receiver. If the receiver was already replaced, the map lookup fails and
        // nothing happens.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    unregister(receiver)
                }
            }
        })
    }

    private fun unregister(receiver: BroadcastReceiver?) {
        if (receiver == null) return
        // The map entry is removed before unregistering, so a second call returns early. This
        // avoids the IllegalArgumentException Android throws when a receiver is unregistered
        // twice.
        val activity = registeredIn.remove(receiver) ?: return
        activity.unregisterReceiver(receiver)
    }


    /**
     * The stored click runs on every activity result, whatever the request code. Both Tracker
     * handlers then get the result if they exist.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        click?.click()
        if (mTracker.locationSettings != null) {
            mTracker.locationSettings?.onPermissionActivityResult(requestCode, resultCode, data)
        }

        if (mTracker.bluetoothScanning != null) {
            mTracker.bluetoothScanning?.onPermissionActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Only the location settings handler receives permission results, and the Bluetooth handler
     * does not.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (mTracker.locationSettings != null) {
            mTracker.locationSettings?.onPermissionRequestResult(requestCode, permissions, grantResults)
        }

    }



    /**
     * track location
     */
    fun enableLocationTracking(mListner: CurrentLocationCallback? = null) {
        mActivity?.let {
            mTracker.trackLocation(it, mListner)
            // Scanning starts only if the flags were set beforehand. If enableBluetoothTracking is
            // called afterwards, it has no effect until this method runs again.
            if (isBluetoothNeedEnable) {
                startBluetoothScanning()
            }
            if (isWifiNeedEnable) {
                startWifiScanning()
            }
        }
    }

    private var isBluetoothNeedEnable = false
    fun enableBluetoothTracking() {
        isBluetoothNeedEnable = true
    }


    private fun startBluetoothScanning() {
        mActivity?.let {
            val locationSettings = mTracker.locationSettings
            // Both location being enabled and the app permission are required. The trackers
            // receive locationSettings.mActivity, not mActivity.
            if (locationSettings != null && (locationSettings.isLocationEnabled(it) and locationSettings.isValidAppPermission(it))) {
                mTracker.trackBluetooth(locationSettings.mActivity)
            }
        }
    }

    private var isWifiNeedEnable = false
    fun enableWifiTracking() {
        isWifiNeedEnable = true
    }


    private fun startWifiScanning() {
        mActivity?.let {
            val locationSettings = mTracker.locationSettings
            if (locationSettings != null && (locationSettings.isLocationEnabled(it) and locationSettings.isValidAppPermission(it))) {
                mTracker.trackWifi(locationSettings.mActivity)
            }
        }
    }


    /**
     * disable tracking
     */
    fun disbleTracking(mListner: AppCompatActivity) {
        mTracker.disableTrack(mListner)
    }


    fun getFlagIcon(): Int {

        val flag: Int

        // Uses the same substring test as init. For example, "en" selects the uk flag and "my"
        // selects the other flag.
        flag = if ("en_EN".contains(Locale.getDefault().getLanguage())) {
            R.drawable.uk
        } else {
            R.drawable.myanmar_flag
        }

        return flag
    }


    /**
     * The stored Click is invoked on every later onActivityResult.
     */
    fun setCancel(placePickerActivity: Click) {
        this.click = placePickerActivity
    }


}
