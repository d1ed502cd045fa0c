/*
 * Callbacks for a notification screen: the list is ready, there is no data, or an error occurred.
 */
package com.quarizo.oskzay.baseview

interface NotificationView {
    fun notificationsList()
    fun noData()
    fun error()
}
