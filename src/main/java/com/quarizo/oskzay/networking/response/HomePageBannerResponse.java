package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.BannerModel;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.List;

/**
 * Reply of homepagebanner: the banners of the home page, in the order they are shown.
 */
public class HomePageBannerResponse extends BaseResponse {

    @Expose
    @SerializedName("Data")
    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }
}
