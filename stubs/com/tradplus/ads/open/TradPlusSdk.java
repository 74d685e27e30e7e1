// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. SDK-wide calls.
package com.tradplus.ads.open;

public final class TradPlusSdk {
    private TradPlusSdk() {
    }

    /** Drops what is cached for [adUnitId]; the stand-in caches nothing. */
    public static void clearCache(String adUnitId) {
    }
}
