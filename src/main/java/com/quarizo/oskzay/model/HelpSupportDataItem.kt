/*
 * Holds one help entry, mapping the JSON keys Value and Title to nullable strings.
 */
package com.quarizo.oskzay.model

import com.google.gson.annotations.SerializedName

class HelpSupportDataItem(

	@field:SerializedName("Value")
	val value: String? = null,

	@field:SerializedName("Title")
	val title: String? = null
) : java.io.Serializable
