/*
 * One review entry: rating, body text and title, all nullable strings, so Rating is read and
 * written as a JSON string.
 */
package com.quarizo.oskzay.model.ratingreview

import com.google.gson.annotations.SerializedName

data class RatingReviewRequestModel(
    @SerializedName("Rating")
    var rating: String? = null,
    @SerializedName("ReviewText")
    var reviewText: String? = null,
    @SerializedName("Title")
    var title: String? = null
)
