// Stand-in for the TopOn/AnyThink ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// What the SDK tells about one loaded ad: its source, network and price (the placeholder: 0).
package com.anythink.core.api;

public class ATAdInfo {
    public String getAdsourceId() {
        return "0";
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public double getEcpm() {
        return 0.0;
    }

    public double getPublisherRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getTopOnPlacementId() {
        return "";
    }

    public String getPlacementId() {
        return "";
    }

    /** The network's extra info about the ad (none for the placeholder). */
    public java.util.Map<String, Object> getExtInfoMap() {
        return new java.util.HashMap<>();
    }
}
