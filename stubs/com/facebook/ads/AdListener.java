// Stand-in for the Meta Audience Network ad SDK (it cannot be had here): own code written from the
// app's calls, no network.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
