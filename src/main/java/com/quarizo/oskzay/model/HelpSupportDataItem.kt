package com.quarizo.oskzay.model

/**
 * Not a data class, so two items are equal only if they are the same instance.
 */
class HelpSupportDataItem(

	val Value: String? = null,

	val Title: String? = null
)
