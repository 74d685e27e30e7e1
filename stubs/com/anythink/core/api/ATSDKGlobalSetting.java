// Stand-in for the TopOn/AnyThink ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
package com.anythink.core.api;

public final class ATSDKGlobalSetting {
    private ATSDKGlobalSetting() {
    }

    /** The stand-in keeps no cache. */
    public static void clearCache(String placementId, int adType) {
    }
}
