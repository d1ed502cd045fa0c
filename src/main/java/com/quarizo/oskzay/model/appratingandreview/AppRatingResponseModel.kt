/*
 * Gson-mapped reply to a rating submission; message and error entries stay untyped, and statusCode
 * defaults to 0 rather than null.
 */
package com.quarizo.oskzay.model.appratingandreview

import com.google.gson.annotations.SerializedName

data class AppRatingResponseModel(
    @SerializedName("SuccessMessage")
    val successMessage: Any?=null,
    @SerializedName("ErrorList")
    val errorList: List<Any?>?=null,
    @SerializedName("StatusCode")
    val statusCode: Int?=0
)
