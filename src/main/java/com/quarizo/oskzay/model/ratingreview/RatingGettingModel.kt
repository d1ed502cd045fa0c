/*
 * Gson shape of a product's review listing: product identifiers and a status code, plus the
 * reviews themselves.
 */
package com.quarizo.oskzay.model.ratingreview

import com.google.gson.annotations.SerializedName

data class RatingGettingModel(
    @SerializedName("ProductId") val productId: String? = null,
    @SerializedName("ProductName") val productName: String? = null,
    @SerializedName("ProductSeName") val productSeName: String? = null,
    @SerializedName("StatusCode") val statusCode: Int? = null,
    @SerializedName("Items") var items: List<RatingReviewRequestModel>? = null
)
