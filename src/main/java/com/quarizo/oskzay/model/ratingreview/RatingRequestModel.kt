/*
 * Gson shape of a reply with a success message, error list, Boolean Data, status code and delivery
 * flag.
 */
package com.quarizo.oskzay.model.ratingreview

import com.google.gson.annotations.SerializedName

data class RatingRequestModel(
    @SerializedName("SuccessMessage") val successMessage : String? = null,
    @SerializedName("ErrorList") val errorList : List<Any>? = null,
    @SerializedName("Data") val data : Boolean? = null,
    @SerializedName("StatusCode") val statusCode : Int? = null,
    @SerializedName("IsDeliveryAllowed") val isDeliveryAllowed: Boolean? = null
)
