/*
 * Gson maps the "Message" key of an error body here, and it stays null when the key is absent.
 */
package com.quarizo.oskzay.baseview

import com.google.gson.annotations.SerializedName

data class AppErrorResponseModel(
    @SerializedName("Message")
    val message: String? = null
)
