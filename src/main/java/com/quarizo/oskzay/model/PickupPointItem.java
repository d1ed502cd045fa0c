package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * Id is text: it is stored in preferences and sent back as pickupPointId (Gson reads numbers too).
 */
public class PickupPointItem {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    @SerializedName("OpeningHours")
    private String openingHours;

    @SerializedName("Distance")
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getDistance() {
        return distance;
    }
}
