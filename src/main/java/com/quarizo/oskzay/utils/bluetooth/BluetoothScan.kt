/*
 * Collects nearby Bluetooth devices into a LiveData list of BluetoothModel entries, shared through
 * the single instance from getInstance. Callers run scanBluetoothDevices, which clears the list
 * and starts either a ten-second BLE scan in a coroutine or classic discovery. When the adapter is
 * off, it asks the Activity to enable it, and onPermissionActivityResult, fed by that Activity,
 * retries. Classic results arrive through a broadcast receiver and BLE results through a scan
 * callback, and both append an entry by copying the current list and assigning it back to value.
 * Going inactive unregisters the receiver and stops the BLE scan, and becoming active again
 * restarts a cancelled one.
 */
package com.quarizo.oskzay.utils.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast

import androidx.lifecycle.LiveData

import com.google.gson.Gson

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BluetoothScan(private var appContext: Context) : LiveData<List<BluetoothModel>>() {
	private var TAG = BluetoothScan::class.java.simpleName

	//create reference to adapter, receivers & inbuilt service
	private val RC_BLUETOOTH = 99
	/**
	 * Null when the hardware has no Bluetooth, which scanBluetoothDevices checks first.
	 */
	private var mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
	private var allBluetoothList: MutableList<BluetoothModel> = mutableListOf()

	companion object {
		private var instance: BluetoothScan? = null

		// An existing instance is reused but takes the newest context, so later casts to Activity
		// use whichever Activity called last.
		fun getInstance(appContext: Context): BluetoothScan =
			instance?.apply { instance!!.appContext = appContext } ?: synchronized(this) {
				BluetoothScan(appContext)
					.also { instance = it }
			}
	}


	private var scanResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// Only classic discovery broadcasts are handled, and a missing RSSI arrives as
			// Short.MIN_VALUE.
			if (BluetoothDevice.ACTION_FOUND == intent.action) {
				val device =
					intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				val rssi =
					intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
				val uuid =
					intent.getStringExtra(BluetoothDevice.EXTRA_UUID)
				System.out.println("Bluetooth device ${Gson().toJson(device)}")
				System.out.println("Bluetooth rssi ${Gson().toJson(rssi)}")
				addDeviceDetails(device!!, rssi, uuid ?: "")
			}
		}
	}

	/**
	 * Each call appends a new entry without checking for an existing address, so a device reported
	 * twice appears twice in the list.
	 */
	private fun addDeviceDetails(device: BluetoothDevice, rssi: Short, uuid: String) {
		synchronized(Looper.getMainLooper())
		{
			if (value == null) {
				value = arrayListOf()
			}
			// A copy is modified and reassigned, so observers receive a new list through the value
			// setter rather than an in-place change.
			val mList: MutableList<BluetoothModel>? = value?.toMutableList()
			//check if device is from ble or bt module
			val isBLE: Boolean =
				(device.type == BluetoothDevice.DEVICE_TYPE_LE || device.type == BluetoothDevice.DEVICE_TYPE_DUAL)

			mList?.apply {
				add(
					BluetoothModel(
						Minor = "",
						Distance = "",
						CurrentRssi = rssi.toString(),
						IBeacon = isBLE.toString(),
						Accuracy = "",
						FirstRssi = "",
						Uuid = uuid,
						Mac = device.address,
						FirstTimestamp = "",
						TxPower = "",
						Major = "",
						CurrentTimestamp = "",
						Name = device.name ?: "",
						AdRecord = ""
					)

				)
			}

			value = mList

		}
	}

	/**
	 * Returns null, not an empty list, when there are no bonded devices, and each entry carries
	 * the MAC address in Minor with all other fields empty.
	 */
	private fun getPairedDevices(): ArrayList<BluetoothModel>? {
		val pairedDevices: Set<BluetoothDevice>? = mBluetoothAdapter?.bondedDevices
		var pairedDeviceList: ArrayList<BluetoothModel>? = null


		if (pairedDevices!!.isNotEmpty()) {
			pairedDeviceList = arrayListOf()
			// There are paired devices. Get the address of each paired device.
			for (device in pairedDevices) {
				val macAddress: String = device.address
				pairedDeviceList.add(
					BluetoothModel(
						Minor = macAddress
					)
				)
			}

		}

		return pairedDeviceList
	}

	/**
	 * The Boolean is true only when a scan was actually started, and the first value is always
	 * this instance for observing.
	 */
	fun scanBluetoothDevices(): Pair<BluetoothScan, Boolean> {

		//return if bluetooth is not available on a particular device
		if (mBluetoothAdapter == null) {
			Toast.makeText(
				appContext,
				"This device does not have a bluetooth adapter",
				Toast.LENGTH_SHORT
			).show()
			return Pair(this, false)
		}

		// check if bluetooth is enabled for this device, request if not
		if (!mBluetoothAdapter!!.isEnabled) {
			val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
			(appContext as Activity).startActivityForResult(
				enableBtIntent,
				RC_BLUETOOTH
			)
			return Pair(this, false)

		} else {
			// Clears results from any earlier scan before new ones arrive.
			value = arrayListOf()

			//if the device has Le module use this method otherwise use classic bluetooth scanning
			//if ble available and bluetooth is enabled proceed to scan for available peripherals
			if (isBleAvailable())
				startBLeScanning()
			else
				mBluetoothAdapter?.startDiscovery()

			return Pair(this, true)
		}
	}

	fun onPermissionActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

		// The hosting Activity must forward its onActivityResult here, and any other result code
		// is ignored.
		if (requestCode == RC_BLUETOOTH)
			when (resultCode) {
				Activity.RESULT_OK -> {
					scanBluetoothDevices()

				}
				Activity.RESULT_CANCELED -> {
					Toast.makeText(
						appContext,
						"Bluetooth Permission Needed, for this operation",
						Toast.LENGTH_SHORT
					).show()
				}
			}


	}

	/**
	 * Runs when the first observer becomes active; the receiver is registered on the Activity, so
	 * appContext must be one.
	 */
	override fun onActive() {
		//register receiver to listen for devices found by classic discovery
		(appContext as Activity).registerReceiver(
			scanResultReceiver,
			IntentFilter(BluetoothDevice.ACTION_FOUND)
		)
		// A job is cancelled only by stopBleScan, so this resumes a scan that onInactive
		// interrupted, while a scan that ran its full ten seconds is not restarted.
		if (bleJob?.isCancelled == true) startBLeScanning()
		super.onActive()
	}

	override fun onInactive() {
		(appContext as Activity).unregisterReceiver(scanResultReceiver)
		stopBleScan()
		super.onInactive()
	}

	var bleJob: Job? = null

	private var bleScanner: BluetoothLeScanner? = null

	//inbuilt callback for bluetooth hardware according to android sdk
	val mBleCallback = object : ScanCallback() {
		override fun onScanResult(callbackType: Int, result: ScanResult?) {
			// Called when a BLE advertisement has been found.
			super.onScanResult(callbackType, result)
			//call bluetooth info fetcher
			addDeviceDetails(result)

		}

	}

	//check if the device supports bluetooth low energy
	private fun isBleAvailable(): Boolean {
		return appContext.packageManager.hasSystemFeature(
			PackageManager.FEATURE_BLUETOOTH_LE
		)
	}

	private fun stopBleScan() {
		// Cancelling interrupts the coroutine's delay, so its own stopScan never runs and must be
		// called here.
		if (bleJob?.isActive == true) {
			bleJob?.cancel()
			bleScanner?.stopScan(mBleCallback)
		}
	}

	//scan for ble peripherals for ten seconds
	private fun startBLeScanning() {
		stopBleScan()
		// Null while the adapter is off, in which case no job is launched.
		bleScanner = mBluetoothAdapter?.bluetoothLeScanner

		bleScanner?.run {
			bleJob = GlobalScope.launch {
				startScan(mBleCallback)

				// Ten seconds, in milliseconds.
				delay(10000)

				stopScan(mBleCallback)
			}
		}
	}

	private fun addDeviceDetails(scanResult: ScanResult?) {
		synchronized(Looper.getMainLooper())
		{
			if (value == null) {
				value = arrayListOf()
			}
			val mList: MutableList<BluetoothModel>? = value?.toMutableList()
			val scanRecord = scanResult?.scanRecord
			//check if device is from ble or dual module
			val deviceType = scanResult?.device!!.type
			val isBLE: Boolean =
				(deviceType == BluetoothDevice.DEVICE_TYPE_LE || deviceType == BluetoothDevice.DEVICE_TYPE_DUAL)


			mList?.apply {
				add(
					BluetoothModel(
						CurrentRssi = scanResult?.rssi.toString(),
						IBeacon = isBLE.toString(),
						Name = scanRecord?.deviceName ?: "",
						Uuid = UUID.nameUUIDFromBytes(scanRecord!!.bytes).toString(),
						Mac = scanResult!!.device.address,
						TxPower = scanRecord.txPowerLevel.toString(),
						CurrentTimestamp = Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + scanResult.timestampNanos / 1000000).toString()
					)
				)
			}


			value = mList

		}
	}

}
