package com.quarizo.oskzay.networking.response;

import com.google.gson.annotations.SerializedName;

public class StoreSaveResponse {

    @SerializedName("Data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
