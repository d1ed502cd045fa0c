package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.PickupPointItem;
import com.quarizo.oskzay.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * PickupPoints starts empty, so the placeholder built in code (status 401) still has a list.
 */
public class PickupPointAddressResponse extends BaseResponse {

    @SerializedName("PickupPoints")
    private List<PickupPointItem> pickupPoints = new ArrayList<>();

    public List<PickupPointItem> getPickupPoints() {
        return pickupPoints;
    }

    public void setPickupPoints(List<PickupPointItem> pickupPoints) {
        this.pickupPoints = pickupPoints;
    }
}
