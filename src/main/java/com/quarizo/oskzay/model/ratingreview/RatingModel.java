package com.quarizo.oskzay.model.ratingreview;

import com.google.gson.annotations.SerializedName;

public class RatingModel {

    @SerializedName("RatingSum")
    private String ratingSum;

    @SerializedName("TotalReviews")
    private Integer totalReviews;

    public String getRatingSum() {
        return ratingSum;
    }

    public Integer getTotalReviews() {
        return totalReviews;
    }
}
