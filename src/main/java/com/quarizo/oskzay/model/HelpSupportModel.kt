/*
 * Wraps the JSON Data array of help entries; a missing array leaves data null.
 */
package com.quarizo.oskzay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HelpSupportModel(

	@field:SerializedName("Data")
	val data: List<HelpSupportDataItem>? = null
) : Serializable
