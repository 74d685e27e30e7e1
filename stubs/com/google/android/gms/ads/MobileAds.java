// Stand-in for the Google Mobile Ads SDK (AdMob; it cannot be had here): own code written from the
// app's calls, no network.
package com.google.android.gms.ads;

public final class MobileAds {
    private static boolean muted;
    private static float volume = 1f;

    private MobileAds() {
    }

    public static void setAppMuted(boolean value) {
        muted = value;
    }

    public static void setAppVolume(float value) {
        volume = value;
    }
}
