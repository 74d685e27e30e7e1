/*
 * Routes TradPlus interstitial callbacks to one AdStrategy, built lazily from the server extras of
 * whichever comes first, a load or a client-to-server bid request. Loading, readiness and bid
 * tokens are all delegated to that strategy, while showing the ad is a no-op here. The strategy
 * field is the only state, and name and version read empty until it exists.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.AdStrategy;
import app.ads.BaseBiddingAdapter;
import app.ads.InterstitialAltStrategy;
import app.ads.InterstitialDefaultStrategy;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InterstitialAdapter extends TPInterstitialAdapter {

    @Nullable
    private AdStrategy mStrategy;

    // Creates the strategy once, chosen by the "strategy" server extra (1 = alternative, else default).
    public final AdStrategy getOrCreateStrategy(Map<String, Object> map) {
        // Once set, the strategy is kept even if later extras name a different type or "l467"
        // value.
        if (mStrategy == null) {
            int type = 0;
            Object strategy = map.get("strategy");
            String typeStr;
            if (strategy != null && (typeStr = strategy.toString()) != null) {
                // A non-numeric value makes Integer.parseInt throw NumberFormatException; with no
                // "strategy" key the type stays 0.
                type = Integer.parseInt(typeStr);
            }
            Object l467Obj = map.get("l467");

            String l467;
            // A missing "l467" entry reaches the strategy constructor as an empty string, not
            // null.
            if (l467Obj == null || (l467 = l467Obj.toString()) == null) {
                l467 = "";
            }
            switch (type) {
                case 1:
                    mStrategy = new InterstitialAltStrategy(this, l467);
                    break;
                case 2:
                // Case 2 falls into the default branch, so only "1" selects the alternative
                // strategy.
                case 0:
                default:
                    mStrategy = new InterstitialDefaultStrategy(this, l467);
                    break;
            }
        }
        return mStrategy;
    }

    /**
     * Only forwards to the superclass; the strategy is not told of the loss prices.
     */
    @Override
    public void setLossNotifications(@Nullable String winnerPrice, @Nullable String winnerPriceUSD, @Nullable String highestPrice) {
        super.setLossNotifications(winnerPrice, winnerPriceUSD, highestPrice);
    }

    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // With null server extras, no strategy is built and no load or failure is signalled.
        if (serverExtras != null) {
            AdStrategy strategy = getOrCreateStrategy(serverExtras);
            ((BaseBiddingAdapter) strategy).loadAd();
        }
    }

    /**
     * Left empty, so a show request does nothing in the code shown.
     */
    @Override
    public void showAd() {
    }

    @Override
    public boolean isReady() {
        return mStrategy != null && mStrategy.isAdReady();
    }

    @Override
    public void getC2SBidding(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras, @Nullable TPBaseAdapter.OnC2STokenListener listener) {
        super.getC2SBidding(ctx, serverExtras, localExtras, listener);
        if (serverExtras != null) {
            AdStrategy strategy = getOrCreateStrategy(serverExtras);
            strategy.requestBiddingToken(ctx, serverExtras, localExtras, listener);
        }
    }


    @NotNull
    @Override
    public String getNetworkVersion() {
        // "1" once a load or bid has created the strategy, otherwise empty.
        return mStrategy != null ? "1" : "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return mStrategy != null ? "V" : "";
    }

}
