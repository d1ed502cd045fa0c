/*
 * Fetches the notification list from the API as soon as the presenter is constructed, running the
 * request on a new thread and delivering results on the Android main thread. Each emitted model
 * triggers listener.notificationsList(), and any error triggers listener.error(). The active
 * subscription is kept in disposableObserver, so a repeated fetch disposes the earlier one before
 * subscribing again.
 */
package com.quarizo.oskzay.presenter

import android.content.Context

import com.quarizo.oskzay.baseview.NotificationView
import com.quarizo.oskzay.model.NotificationModel
import com.quarizo.oskzay.networking.RetroClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NotificationPresenter(val mContext: Context, var listener: NotificationView) {
    lateinit var disposableObserver: DisposableObserver<NotificationModel>

    init {
        getNotificationList()
    }

    private fun getNotificationList() {
        // Dispose a previous subscription, if there is one
        if (::disposableObserver.isInitialized) {
            disposableObserver.dispose()
        }
        disposableObserver = getNotificationObservable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(getObserver())
    }

    private fun getNotificationObservable(): Observable<NotificationModel> {
        return RetroClient.getApi().notificationsList
    }

    private fun getObserver(): DisposableObserver<NotificationModel> {
        return object : DisposableObserver<NotificationModel>() {
            /**
             * The fetched model itself is not forwarded; the view only receives a signal.
             */
            override fun onNext(notificationModel: NotificationModel) {
                listener.notificationsList()
            }

            override fun onError(e: Throwable) {
                listener.error()
            }

            override fun onComplete() {
            }
        }
    }
}
