/*
 * Declares an empty singleton object with no members or state.
 */
package com.quarizo.oskzay.mapper

object InjectionUtils
