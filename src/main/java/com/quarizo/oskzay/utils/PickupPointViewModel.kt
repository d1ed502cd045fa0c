package com.quarizo.oskzay.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.quarizo.oskzay.networking.response.PickupPointAddressResponse
import com.quarizo.oskzay.presenter.PickupPointPresenter

/**
 * Holds the pickup point list for the pickup point screen. The first getPickupPointList() after
 * creation or releaseObj() starts a load through PickupPointPresenter; releaseObj() detaches that
 * load, so observers of the released list get no later values and the next screen loads afresh.
 */
class PickupPointViewModel : ViewModel() {

    private var pickupPointPresenter: PickupPointPresenter? = null
    private var pickupPointList: MediatorLiveData<PickupPointAddressResponse>? = null

    fun getPickupPointList(): LiveData<PickupPointAddressResponse>? {
        if (pickupPointList == null) {
            val presenter = PickupPointPresenter()
            val list = MediatorLiveData<PickupPointAddressResponse>()
            presenter.response?.let { source -> list.addSource(source) { list.value = it } }
            pickupPointPresenter = presenter
            pickupPointList = list
        }
        return pickupPointList
    }

    fun releaseObj() {
        pickupPointPresenter?.response?.let { source -> pickupPointList?.removeSource(source) }
        pickupPointPresenter = null
        pickupPointList = null
    }

    override fun onCleared() {
        releaseObj()
        super.onCleared()
    }
}
