// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. What an interstitial tells the app.
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface InterstitialAdListener {
    default void onAdLoaded(TPAdInfo info) {
    }

    default void onAdFailed(TPAdError error) {
    }

    default void onAdImpression(TPAdInfo info) {
    }

    default void onAdClicked(TPAdInfo info) {
    }

    default void onAdClosed(TPAdInfo info) {
    }

    default void onAdVideoError(TPAdInfo info, TPAdError error) {
    }
}
