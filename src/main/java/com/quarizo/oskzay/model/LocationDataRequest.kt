/*
 * Carries a required latitude and longitude pair as non-nullable doubles.
 */
package com.quarizo.oskzay.model

data class LocationDataRequest(

	val lat: Double,

	val lng: Double
)
