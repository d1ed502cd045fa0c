package com.quarizo.oskzay.utils.wifi

import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

class WifiUtils {

    /**
     * Estimated distance in metres from the free-space path loss, taking the signal level (dBm)
     * as the whole loss: d = 10 ^ ((27.55 - 20 * log10(frequency in MHz) + |level|) / 20).
     */
    fun calculateDistance(level: Int, frequency: Int): Double {
        val exponent = (27.55 - 20 * log10(frequency.toDouble()) + abs(level)) / 20.0
        return 10.0.pow(exponent)
    }

    /**
     * 802.11 channel of a 2.4 GHz or 5 GHz frequency in MHz, or -1 for any other frequency.
     */
    fun getChannelFromFrequency(frequency: Int): Int = when (frequency) {
        2484 -> 14
        in 2412..2472 -> (frequency - 2407) / 5
        in 5150..5895 -> (frequency - 5000) / 5
        else -> -1
    }
}
