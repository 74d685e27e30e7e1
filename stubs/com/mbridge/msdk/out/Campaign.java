// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
package com.mbridge.msdk.out;

/** One native ad of the stand-in: the placeholder texts. */
public class Campaign {
    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "";
    }

    public String getAdCall() {
        return "Open";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }
}
