/*
 * Holds one Wi-Fi network's scan details as nullable strings, with both frequency fields
 * defaulting to "0" and every other field to an empty string; toString prints all fields by name.
 */
package com.quarizo.oskzay.utils.wifi

class WifiModel(
    var CenterChannel: String? = "",
    var Bssid: String? = "",
    var PrimaryChannel: String? = "",
    var PrimaryFrequency: String? = "0",
    var CenterFrequency: String? = "0",
    var Security: String? = "",
    var Ssid: String? = "",
    var Width: String? = "",
    var Strength: String? = "",
    var Distance: String? = "",
    var Timestamp: String? = ""
) {
    /**
     * Lists the eleven fields in declaration order, and a null field appears as "null".
     */
    override fun toString(): String {
        return "WifiModel(CenterChannel=$CenterChannel, Bssid=$Bssid, PrimaryChannel=$PrimaryChannel" +
                ", PrimaryFrequency=$PrimaryFrequency, CenterFrequency=$CenterFrequency, Security=" +
                "$Security, Ssid=$Ssid, Width=$Width, Strength=$Strength, Distance=$Distance" +
                ", Timestamp=$Timestamp)"
    }
}
