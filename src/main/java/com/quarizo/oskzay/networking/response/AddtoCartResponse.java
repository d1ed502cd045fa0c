package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.networking.BaseResponse;

/**
 * A BaseResponse so that subscribers of onEvent(BaseResponse), such as the progress dialog of
 * ProductDetailFragment, also receive it. count is the new number of items in the cart.
 */
public class AddtoCartResponse extends BaseResponse {

    @SerializedName("Success")
    private boolean success;

    @SerializedName("Count")
    private int count;

    public boolean isSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }
}
