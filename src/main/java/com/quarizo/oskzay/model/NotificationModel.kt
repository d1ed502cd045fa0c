/*
 * Holds a single required notification name, with no serialization annotations.
 */
package com.quarizo.oskzay.model

data class NotificationModel(

    val name: String,
)
