// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. What a banner tells the app.
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface BannerAdListener {
    default void onAdLoaded(TPAdInfo info) {
    }

    default void onAdLoadFailed(TPAdError error) {
    }

    default void onAdImpression(TPAdInfo info) {
    }

    default void onAdClicked(TPAdInfo info) {
    }

    default void onAdClosed(TPAdInfo info) {
    }

    default void onAdShowFailed(TPAdError error, TPAdInfo info) {
    }
}
