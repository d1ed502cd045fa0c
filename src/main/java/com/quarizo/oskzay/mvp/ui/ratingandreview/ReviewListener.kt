/*
 * Contract that a rating screen implements for RatingAndReviewPresenter. productId, review and
 * reviewByOrder supply the request inputs. successFromServer, getSuccessFromServer and
 * orderReviewAndRating receive the three results, and each result may be null.
 */
package com.quarizo.oskzay.mvp.ui.ratingandreview

import basicsetup.me.com.base.LoadBaseView

import com.quarizo.oskzay.model.appratingandreview.AppRatingResponseModel
import com.quarizo.oskzay.model.appratingandreview.AppReviewAndRating
import com.quarizo.oskzay.model.ratingreview.RatingGettingModel
import com.quarizo.oskzay.model.ratingreview.RatingRequestModel
import com.quarizo.oskzay.model.ratingreview.RatingReviewRequestModel

interface ReviewListener : LoadBaseView {
    fun successFromServer(t: RatingRequestModel?)
    fun getSuccessFromServer(rating: RatingGettingModel?)
    fun productId() : Int
    fun review() : RatingReviewRequestModel?
    fun reviewByOrder() : AppReviewAndRating?
    fun orderReviewAndRating(model: AppRatingResponseModel?)
}
