/*
 * Bridges TradPlus rewarded-ad callbacks to a lazily built strategy held in a public field, used
 * for loading, readiness and bid tokens. Whichever of loadCustomAd or getC2SBidding runs first
 * creates it from its server extras; the other reuses it. Showing is a no-op, and name and version
 * stay empty until the field is set.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.AdStrategy;
import app.ads.BaseBiddingAdapter;
import app.ads.RewardAltStrategy;
import app.ads.RewardDefaultStrategy;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardAdapter extends TPRewardAdapter {


    /**
     * Public and typed as BaseBiddingAdapter, so both reward strategies must extend it; assigning
     * it from outside bypasses the choice made in getOrCreateStrategy.
     */
    public BaseBiddingAdapter loadStrategy;

    // Creates the strategy once, chosen by the "strategy" server extra (1 = alternative, else default).
    public final AdStrategy getOrCreateStrategy(Map<String, Object> map) {
        // Once set, the field is returned as is, so later extras with other values have no effect.
        if (loadStrategy == null) {
            int type = 0;
            Object strategy = map.get("strategy");
            String typeStr;
            if (strategy != null && (typeStr = strategy.toString()) != null) {
                // Text that is not an integer, such as "alt", throws NumberFormatException; a
                // missing key leaves type at 0.
                type = Integer.parseInt(typeStr);
            }
            Object l467Obj = map.get("l467");
            String l467;
            if (l467Obj == null || (l467 = l467Obj.toString()) == null) {
                l467 = "";
            }
            switch (type) {
                case 1:
                    loadStrategy = new RewardAltStrategy(this, l467);
                    break;
                case 2:
                // "0", "2" and any value other than "1" all reach the default strategy.
                case 0:
                default:
                    loadStrategy = new RewardDefaultStrategy(this, l467);
                    break;
            }
        }
        return loadStrategy;
    }

    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // Nothing is loaded or reported when server extras are null.
        if (serverExtras != null) {
            AdStrategy strategy = getOrCreateStrategy(serverExtras);
            ((BaseBiddingAdapter) strategy).loadAd();
        }
    }

    /**
     * Empty body, so show requests have no effect here.
     */
    @Override
    public void showAd() {

    }

    @Override
    public boolean isReady() {
        // False until a load or bid has created the strategy.
        return loadStrategy != null && loadStrategy.isAdReady();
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
        return loadStrategy != null ? "1" : "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return loadStrategy != null ? "V" : "";
    }
}
