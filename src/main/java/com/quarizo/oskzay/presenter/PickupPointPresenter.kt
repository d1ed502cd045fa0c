/*
 * Loads pickup point addresses from the API when constructed and exposes the outcome as LiveData.
 * The request runs on a new thread and is observed on the main thread, and each result is posted
 * into the private MutableLiveData behind the read-only response property. Failures also post a
 * value instead of leaving the LiveData empty, so observers must check statusCode to tell success
 * from failure. getPickUpList is public and can be called again to reload.
 */
package com.quarizo.oskzay.presenter

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quarizo.oskzay.networking.RetroClient
import com.quarizo.oskzay.networking.response.PickupPointAddressResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException

@SuppressLint("StaticFieldLeak")
open class PickupPointPresenter {

    /**
     * Read-only view of data; it holds null until the first response or error is posted.
     */
    val response: LiveData<PickupPointAddressResponse>?
        get() = data
    private val data: MutableLiveData<PickupPointAddressResponse> = MutableLiveData()

    init {
        getPickUpList()
    }

    @SuppressLint("CheckResult")
    fun getPickUpList() {
        getPickupPointObservable().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(getObserver())
    }

    private fun getObserver(): DisposableObserver<PickupPointAddressResponse> {
        return object : DisposableObserver<PickupPointAddressResponse>() {
            override fun onNext(result: PickupPointAddressResponse) {
                // postValue can be called from any thread; if several values arrive before the
                // main thread dispatches, only the last is delivered.
                data.postValue(result)
            }

            override fun onError(e: Throwable) {
                // Every error yields a value, a placeholder response with statusCode 401, so
                // observers learn that the request failed; a ConnectException is also logged.
                val response = PickupPointAddressResponse()
                response.statusCode = 401
                data.postValue(response)
                if (e is ConnectException) {
                    Log.e("----", "#No Internet Connectoion -----: " + e.message)
                } else {
                    Log.e("----", "#Pickup point request failed -----: " + e.message)
                }
            }

            override fun onComplete() {

            }
        }
    }

    private fun getPickupPointObservable(): Observable<PickupPointAddressResponse> {
        return RetroClient.getApi().pickupPoints
    }
}
