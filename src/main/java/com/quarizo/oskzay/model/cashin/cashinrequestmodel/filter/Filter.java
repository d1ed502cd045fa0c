package com.quarizo.oskzay.model.cashin.cashinrequestmodel.filter;

import com.google.gson.annotations.SerializedName;

public class Filter {

    @SerializedName("IncludeMobileAgent")
    private boolean includeMobileAgent;
    @SerializedName("IncludeStationaryAgent")
    private boolean includeStationaryAgent;
    @SerializedName("FullDayWorking")
    private boolean fullDayWorking;
    @SerializedName("Opened")
    private boolean opened;
    @SerializedName("RecentlyClosing")
    private boolean recentlyClosing;

    public void setIncludeMobileAgent(boolean includeMobileAgent) {
        this.includeMobileAgent = includeMobileAgent;
    }

    public void setIncludeStationaryAgent(boolean includeStationaryAgent) {
        this.includeStationaryAgent = includeStationaryAgent;
    }

    public void setFullDayWorking(boolean fullDayWorking) {
        this.fullDayWorking = fullDayWorking;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setRecentlyClosing(boolean recentlyClosing) {
        this.recentlyClosing = recentlyClosing;
    }
}
