/*
 * Callbacks for pickup point results, an empty result, or an error whose message may be null.
 */
package com.quarizo.oskzay.baseview

import com.quarizo.oskzay.networking.response.PickupPointAddressResponse

interface PickupPointView {

    fun loadData(pickupPoints: PickupPointAddressResponse)
    fun noDataFound()
    fun error(error: String?)

}
