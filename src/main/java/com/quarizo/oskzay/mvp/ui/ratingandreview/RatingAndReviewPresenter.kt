/*
 * Runs three rating-and-review network calls for a view that implements ReviewListener. Each call
 * first shows the loading indicator and reads its request input from the listener. It then runs
 * the apiHelper request through RxJavaUtils.applySchedulers. On success it hides the indicator and
 * passes the result to a matching listener callback, and on failure it passes the error to
 * exceptionHandler. setView must run before any call, because the inputs are read through
 * reviewListener with a non-null assertion.
 */
package com.quarizo.oskzay.mvp.ui.ratingandreview

import android.annotation.SuppressLint
import android.content.Context

import com.quarizo.oskzay.baseview.AbstractBasePresenter
import com.quarizo.oskzay.rxjava.RxJavaUtils

import io.reactivex.functions.Consumer

class RatingAndReviewPresenter(val mContext : Context) : AbstractBasePresenter<ReviewListener>() {
    /**
     * Holds the view typed as ReviewListener so the presenter can call its result callbacks; it
     * stays null until setView runs.
     */
    private var reviewListener : ReviewListener? = null

   override fun setView(getView: ReviewListener) {
        super.setView(getView)
        reviewListener = getView
    }

    @SuppressLint("CheckResult")
    fun callReviewApi() {
        showLoading(true)

        // Sends the product id together with the listener's review body, and the result goes to
        // successFromServer.
        apiHelper.getRatingAndReviewProduct(getProductId(),reviewListener!!.review()).compose(RxJavaUtils.applySchedulers())
                .subscribe(
                        Consumer {
                            //success
                            showLoading(false)

                            reviewListener?.successFromServer(it)
                        },
                        Consumer{
                            exceptionHandler(it)
                        }
                )
    }

    @SuppressLint("CheckResult")
    fun getcallReviewApi() {
        showLoading(true)
        // Sends only the product id, and the result goes to getSuccessFromServer.
        apiHelper.getRatingAndReviewOrder(getProductId()).compose(RxJavaUtils.applySchedulers())
                .subscribe(
                        Consumer {
                            showLoading(false)
                            reviewListener?.getSuccessFromServer(it)
                        },
                        Consumer {
                            exceptionHandler(it)
                        }
                )
    }

    private fun getProductId() : Int {
        return reviewListener!!.productId()
    }

    /**
     * Passing true calls showLoading and passing false calls hideLoading; it does nothing while no
     * view is set.
     */
    private fun showLoading(status: Boolean) {
        if(status)
            reviewListener?.showLoading()
        else
            reviewListener?.hideLoading()
    }

    @SuppressLint("CheckResult")
    fun callReviewApiNew() {
        showLoading(true)
        apiHelper.getRatingAndReviewByOrder(reviewListener!!.reviewByOrder()).compose(RxJavaUtils.applySchedulers())
                .subscribe(
                        Consumer {
                            //success
                            showLoading(false)

                            reviewListener?.orderReviewAndRating(it)
                        },
                        Consumer{
                            exceptionHandler(it)
                        }
                )
    }
}
