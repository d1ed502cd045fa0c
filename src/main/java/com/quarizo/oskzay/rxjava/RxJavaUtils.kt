package com.quarizo.oskzay.rxjava

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request on the IO scheduler and delivers its result on the main thread.
 */
class RxJavaUtils {
    companion object {
        @JvmStatic
        fun <T> applySchedulers(): ObservableTransformer<T, T> =
            ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }
}
