package com.quarizo.oskzay.permission

import android.Manifest

/**
 * Names of the runtime permissions the screens ask for.
 */
class PermissionUtils {

    companion object {
        val CALL_PHONE: String = Manifest.permission.CALL_PHONE
    }
}
