/*
 * Single-method callback contract for reacting to a click action.
 */
package com.quarizo.oskzay.placepicker

interface Click {
    fun click()
}
