package basicsetup.me.com.base

import android.content.Context

import com.quarizo.oskzay.baseview.AppErrorResponseModel

/**
 * Screens showing load progress implement this; only showServerError has a default.
 */
interface LoadBaseView {

    fun showLoading()

    fun hideLoading()

    fun showError(msg: String)

    // Optional to override; does nothing by default
    fun showServerError(msg: AppErrorResponseModel?){

    }

    fun getActContext(): Context
}
