/*
 * Mutable Gson-mapped rating and review tied to an order number; every field starts null and can
 * be set after construction.
 */
package com.quarizo.oskzay.model.appratingandreview

import com.google.gson.annotations.SerializedName

data class AppReviewAndRating(
    @SerializedName("Rating")
    var rating: Int?=null,
    @SerializedName("ReviewText")
    var reviewText: String?=null,
    @SerializedName("OrderNo")
    var orderNo: String?=null,
    @SerializedName("ReviewType")
    var reviewType: Int?=null,
)
