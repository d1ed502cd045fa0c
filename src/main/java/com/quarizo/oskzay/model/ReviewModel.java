package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewModel implements Serializable {

    @SerializedName("RatingSum")
    private String ratingSum;

    @SerializedName("TotalReviews")
    private Integer totalReviews;

    @SerializedName("RatingFromGSMArena")
    private String ratingFromGSMArena;

    public String getRatingSum() {
        return ratingSum;
    }

    public Integer getTotalReviews() {
        return totalReviews;
    }

    public String getRatingFromGSMArena() {
        return ratingFromGSMArena;
    }
}
