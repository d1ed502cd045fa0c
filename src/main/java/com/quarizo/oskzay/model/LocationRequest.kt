/*
 * Nests one coordinate pair under a single location property.
 */
package com.quarizo.oskzay.model

data class LocationRequest(
	val location: LocationDataRequest
)
