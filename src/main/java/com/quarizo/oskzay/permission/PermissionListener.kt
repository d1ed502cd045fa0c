/*
 * Callbacks for the outcome of a permission request.
 */
package com.quarizo.oskzay.permission

interface PermissionListener {


    fun allPermissionGranted()

    fun onDenied(string: Array<String>)

    fun onNeverAskAgainPermission(string: Array<String>)

}
