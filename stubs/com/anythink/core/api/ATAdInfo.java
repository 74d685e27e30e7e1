// Stand-in for the AnyThink (TopOn) ad SDK (it cannot be had here): own code written from the
// app's calls, no network. What the SDK tells about the ad that loaded or showed.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;
    private final int networkFirmId;
    private final String adsourceId;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo(String placementId, double ecpm, int networkFirmId, String adsourceId) {
        this.placementId = placementId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
        this.adsourceId = adsourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** The stand-in's revenue is its eCPM per impression. */
    public Double getPublisherRevenue() {
        return ecpm / 1000.0;
    }

    public String getCurrency() {
        return "USD";
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    /** 1 when the ad came from header bidding; the placeholder never does. */
    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }
}
