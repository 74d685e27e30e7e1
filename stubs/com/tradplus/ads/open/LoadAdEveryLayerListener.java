// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Hears the steps of a load across the waterfall layers.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    default void onAdStartLoad(String adUnitId) {
    }

    default void onBiddingStart(TPAdInfo info) {
    }

    default void onBiddingEnd(TPAdInfo info, TPAdError error) {
    }

    default void onAdAllLoaded(boolean success) {
    }
}
