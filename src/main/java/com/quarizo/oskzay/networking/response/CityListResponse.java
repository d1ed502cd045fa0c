package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.AvailableCity;

import java.util.ArrayList;
import java.util.List;

public class CityListResponse {

    @SerializedName("Data")
    private List<AvailableCity> data = new ArrayList<>();

    public List<AvailableCity> getData() {
        return data;
    }
}
