/*
 * Saves the chosen pickup point by sending pId to the API's saveStoreAddress call as soon as the
 * presenter is constructed. The request runs on a new thread and its outcome is delivered on the
 * main thread to the SavePickUpPoint listener. The response's isData flag goes to
 * savedPickupPoint, while an error calls errorPickupPoint and then resets the stored pickup point
 * address and id in PreferenceService.
 */
package com.quarizo.oskzay.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.quarizo.oskzay.networking.RetroClient
import com.quarizo.oskzay.networking.response.StoreSaveResponse
import com.quarizo.oskzay.service.PreferenceService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class PickupPointSelectedPresenter(
    val mContext: Context,
    private val pId: String,
    val listener: SavePickUpPoint
) {
    /**
     * Callbacks the caller must implement; both are invoked on the main thread.
     */
    interface SavePickUpPoint {
        fun savedPickupPoint(isSave: Boolean)
        fun errorPickupPoint()
    }

    init {
        setPickupPoint()
    }

    @SuppressLint("CheckResult")
    private fun setPickupPoint() {
        getObservable().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(getObserver())
    }

    private fun getObserver(): DisposableObserver<StoreSaveResponse> {
        return object : DisposableObserver<StoreSaveResponse>() {
            override fun onNext(result: StoreSaveResponse) {
                listener.savedPickupPoint(result.isData)
            }

            override fun onError(e: Throwable) {
                listener.errorPickupPoint()
                // The reset happens after the listener is notified, so the errorPickupPoint
                // callback still sees the old stored values if it reads them; afterwards the
                // address is empty and the id is "0".
                PreferenceService.getInstance().SetPreferenceValue(
                    PreferenceService.PICKUP_POINT_ADDRESS,
                    ""
                )
                PreferenceService.getInstance().SetPreferenceValue(
                    PreferenceService.PICKUP_POINT_ADDRESS_ID,
                    "0"
                )
            }

            override fun onComplete() {

            }
        }
    }


    private fun getObservable(): Observable<StoreSaveResponse> {
        return RetroClient.getApi().saveStoreAddress(pId)
    }
}
