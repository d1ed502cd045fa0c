/*
 * Gives callers one shared ApiHelper whose methods each pass their arguments to the matching call
 * on an Api object and return its Observable unchanged, so no request is sent until the caller
 * subscribes. The Api comes from MyApplication.getApi() once, when the companion is first loaded,
 * and every instance uses that same Api. Each method dereferences it with !!, so a null Api makes
 * any call here throw NullPointerException.
 */
package com.quarizo.oskzay.rxjava

import com.quarizo.oskzay.application.MyApplication
import com.quarizo.oskzay.model.OrderDetailsResponse
import com.quarizo.oskzay.model.appratingandreview.AppRatingResponseModel
import com.quarizo.oskzay.model.appratingandreview.AppReviewAndRating
import com.quarizo.oskzay.model.featureproduct.FeatureProductResponseModel
import com.quarizo.oskzay.model.ratingreview.RatingGettingModel
import com.quarizo.oskzay.model.ratingreview.RatingRequestModel
import com.quarizo.oskzay.model.ratingreview.RatingReviewRequestModel
import com.quarizo.oskzay.networking.Api

import io.reactivex.Observable

class ApiHelper {
    companion object {
        private var helper: ApiHelper? = null
        /**
         * Read once when the companion initializes, so a different Api returned by
         * MyApplication.getApi() later is not seen here.
         */
        private var serviceFactory: Api? = MyApplication.getApi()
        fun getDataHelper(): ApiHelper {
            var helper = helper
            if (helper == null) {
                synchronized(this) {
                    helper =
                        ApiHelper()
                    this.helper =
                        helper
                }
            }
            return helper!!
        }
    }

    fun getRatingAndReviewProduct(
        request: Int,
        review: RatingReviewRequestModel?
    ): Observable<RatingRequestModel> {
        return serviceFactory!!.ratingAndReview(request, review)
    }

    fun getRatingAndReviewOrder(
        request: Int
    ): Observable<RatingGettingModel> {
        return serviceFactory!!.getratingAndReview(request)
    }


    fun setUserLanguage(
        request: Int
    ): Observable<OrderDetailsResponse> {
        return serviceFactory!!.setUserLanguage(request)
    }

    fun availableSort(
        request: String,
        size: String
    ): Observable<FeatureProductResponseModel> {
        // The arguments go to featureProductSort as size then request, the reverse of this
        // method's parameter order.
        return serviceFactory!!.featureProductSort(size, request)
    }

    fun getRatingAndReviewByOrder(
        review: AppReviewAndRating?
    ): Observable<AppRatingResponseModel> {
        return serviceFactory!!.ratingAndReview(review)
    }
}
