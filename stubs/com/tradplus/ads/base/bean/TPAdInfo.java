// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. What the SDK tells the app about one ad: its unit, network and price.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceName;
    public String adSourceId;
    public String ecpm;
    public String ecpmExact;
    public int adType;
    public boolean isSuccess;

    public TPAdInfo() {
    }

    public TPAdInfo(String unitId, Object bean, String ecpm, int type, boolean success) {
        this.tpAdUnitId = unitId;
        this.ecpm = ecpm;
        this.ecpmExact = ecpm;
        this.adType = type;
        this.isSuccess = success;
    }
}
