// Stand-in for the Google Mobile Ads SDK (AdMob; it cannot be had here): own code written from the
// app's calls, no network.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
