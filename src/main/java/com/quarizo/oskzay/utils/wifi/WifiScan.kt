/*
 * Publishes Wi-Fi scan results as LiveData. startScanning requests a scan, switching Wi-Fi on
 * first if it is off. When the system broadcasts that results are ready, the receiver posts them
 * and switches Wi-Fi off again if this class turned it on. The receiver is registered only while
 * observers are active, and the companion keeps one shared instance.
 */
package com.quarizo.oskzay.utils.wifi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData

@SuppressLint("ALL")
class WifiScan(private var appContext: Context) : LiveData<List<ScanResult>>() {

    /**
     * Set when Wi-Fi is switched on here and cleared at the next results broadcast; it blocks a
     * second enable and tells the receiver to restore the off state.
     */
    private var isWifiEnabledForcefully: Boolean = false
    private val scanResultreceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            // Replaces the whole list with the manager's latest results, which active observers
            // then receive.
            value = wifi?.scanResults as MutableList<ScanResult>
            // Wifi that was switched on only for scanning is switched off again
            if (isWifiEnabledForcefully) {
                isWifiEnabledForcefully = false
                wifi?.setWifiEnabled(false)
            }
        }

    }

    var wifi: WifiManager? = null

    init {
        // The system service is taken from the application context, not from whatever context was
        // passed in.
        val appContext: Context = this.appContext.applicationContext
        val systemService = appContext.getSystemService(Context.WIFI_SERVICE)
        wifi = systemService as WifiManager
    }

    /**
     * Stores the application context but returns the shared instance, which need not be this
     * object.
     */
    fun with(appContext: Context): WifiScan {
        this.appContext = appContext.applicationContext
        return getInstance(this.appContext)
    }

    /**
     * The receiver is registered on the application context.
     */
    override fun onActive() {
        super.onActive()
        appContext.applicationContext.registerReceiver(
            scanResultreceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
    }

    override fun onInactive() {
        super.onInactive()
        // Unregistering a receiver that is not registered throws, so the error is printed instead
        // of crashing.
        try {
            appContext.applicationContext.unregisterReceiver(
                scanResultreceiver
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    companion object {
        private var instance: WifiScan? = null
        /**
         * Creates the instance on the first call only; later calls ignore the context argument.
         */
        fun getInstance(appContext: Context): WifiScan {
            if (instance == null) {
                synchronized(this) {
                    instance = WifiScan(appContext.applicationContext)
                }
            }
            return instance!!
        }
    }

    private fun isWifiEnabled(): Boolean {
        // A missing manager throws here rather than reading as Wi-Fi off.
        return wifi?.isWifiEnabled ?: throw NullPointerException()
    }

    fun startScanning(): WifiScan {
        // Example: Wi-Fi off and no forced enable pending, so observers get an empty list, Wi-Fi
        // is turned on and the flag set before the scan request. A repeat call before results
        // arrive skips this block.
        if (!isWifiEnabled() && !isWifiEnabledForcefully) {
            value = ArrayList()
            wifi?.setWifiEnabled(true)
            isWifiEnabledForcefully = true
        }
        wifi?.startScan()
        return this
    }

    private fun enableWifi() {
        // Choosing Enable turns Wi-Fi on, marks it as forced and then starts a scan.
        AlertDialog.Builder(appContext)
            .setTitle("Wifi Enable Needed")
            .setMessage("Wifi is Off Cannot Scan, Enable it for scanning")
            .setPositiveButton("Enable Wifi") { di, _ ->
                di.dismiss()
                wifi?.setWifiEnabled(true)
                isWifiEnabledForcefully = true
                startScanning()
            }
            .setNegativeButton("Dismiss") { di, _ ->
                di.dismiss()
            }.setCancelable(false)
            .show()
    }
}
