package com.quarizo.oskzay.placepicker

import java.io.Serializable

/**
 * Defined the types of Map as an enum.
 */
enum class MapType : Serializable {
    /**
     * Serializable, so a value can be put into an Intent or Bundle.
     */
    NORMAL,

    HYBRID,

    SATELLITE,

    TERRAIN,

    NONE
}
