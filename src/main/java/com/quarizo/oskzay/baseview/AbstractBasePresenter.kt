/*
 * Base presenter that keeps a nullable view reference and turns failures from API calls into
 * messages on that view. The view must be attached with setView before exceptionHandler can show
 * anything. After destroyView clears the reference, the handler's view calls do nothing.
 */
package com.quarizo.oskzay.baseview

import basicsetup.me.com.base.BasePresenter
import basicsetup.me.com.base.LoadBaseView

import com.quarizo.oskzay.R
import com.quarizo.oskzay.rxjava.ApiHelper
import com.quarizo.oskzay.utils.AppInitialize

import java.net.ConnectException
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

open class AbstractBasePresenter<V : LoadBaseView> : BasePresenter<V> {


    private var view: V? = null
    protected var apiHelper: ApiHelper = ApiHelper.getDataHelper()


    override fun destroyView() {
        this.view = null
    }

    override fun setView(getView: V) {
        this.view = getView
    }

    /**
     * @param throwable custom error handler according to app needs
     */
    fun exceptionHandler(throwable: Throwable) {
        if (throwable is HttpException) {
            // Codes 400 to 500 inclusive have their error body parsed with Gson as
            // AppErrorResponseModel. For example, 404 goes to showServerError, while 503 falls
            // through to the generic message.
            if (throwable.code() >= 400 && throwable.code() <= 500) {
                val error = AppInitialize.getGsonSingleton().fromJson<AppErrorResponseModel>(throwable.response()?.errorBody()?.string(), AppErrorResponseModel::class.java!!)
                this.view?.showServerError(error)
            } else {
                this.view?.showError(this.view?.getActContext()?.getString(R.string.some_thing_went)!!)
            }
        } else if (throwable is ConnectException) {
            this.view?.showError(this.view?.getActContext()?.getString(R.string.no_network_connect)!!)
        } else if (throwable is TimeoutException) {
            this.view?.showError(this.view?.getActContext()?.getString(R.string.some_thing_went)!!)

        } else if (throwable is Exception) {
            // Prefers the exception's own message and uses the generic string only when the
            // message is null.
            this.view?.showError(throwable.message ?: this.view?.getActContext()?.getString(R.string.some_thing_went)!!)
        }
        // Runs for every throwable, including non-Exception throwables that get no error message,
        // so loading is always hidden.
        this.view?.hideLoading()

    }

}
