/*
 * Callback contract for delivering app update data or signalling a failure.
 */
package com.quarizo.oskzay.baseview

import com.quarizo.oskzay.update.AppUpdateModel

interface AppUpdateView {

    fun appUpdateData(data: AppUpdateModel)
    fun error()
}
