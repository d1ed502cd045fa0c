package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.AvailableState;

import java.util.ArrayList;
import java.util.List;

public class StateListResponse {

    @SerializedName("Data")
    private List<AvailableState> data = new ArrayList<>();

    public List<AvailableState> getData() {
        return data;
    }
}
