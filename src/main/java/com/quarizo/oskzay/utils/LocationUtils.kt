package com.quarizo.oskzay.utils

import android.location.Location

/**
 * Distance between two fixes on the WGS84 ellipsoid: unit 'M' gives metres, 'K' kilometres.
 */
fun calculateDistance(start: Location, end: Location, unit: Char): Double {
    val metres = start.distanceTo(end).toDouble()
    return when (unit.uppercaseChar()) {
        'M' -> metres
        'K' -> metres / 1000
        else -> throw IllegalArgumentException("Unknown distance unit: $unit")
    }
}
