package com.quarizo.oskzay.model

import java.io.Serializable

/**
 * Data defaults to null rather than an empty list, so callers must handle both.
 */
data class HelpSupportModel(

	val Data: List<HelpSupportDataItem>? = null
) : Serializable
