package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.ManuFacturer;

import java.io.Serializable;
import java.util.List;

public class HomePageManufacturerResponse implements Serializable {

    @SerializedName("Data")
    private List<ManuFacturer> data;

    public List<ManuFacturer> getData() {
        return data;
    }
}
