/*
 * Connects TradPlus banner callbacks to a lazily built AdStrategy that does the loading, readiness
 * checks and bid-token requests. Whichever of loadCustomAd or getC2SBidding runs first builds the
 * strategy from its server extras, and the other then reuses it. The strategy field is the only
 * state, and the network name and version stay empty until it is set.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.AdStrategy;
import app.ads.BannerAltStrategy;
import app.ads.BannerDefaultStrategy;
import app.ads.BaseBiddingAdapter;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerAdapter extends TPBannerAdapter {


    @Nullable
    private AdStrategy mStrategy;

    // Creates the strategy once, chosen by the "strategy" server extra (1 = alternative, else default).
    public final AdStrategy getOrCreateStrategy(Map<String, Object> map) {
        // Only the first map seen counts; later extras with another "strategy" or "l467" value are
        // ignored for the life of this adapter.
        if (mStrategy == null) {
            int type = 0;
            Object strategy = map.get("strategy");
            String typeStr;
            if (strategy != null && (typeStr = strategy.toString()) != null) {
                // A value that is not a plain integer, such as "alt" or "1.0", makes
                // Integer.parseInt throw NumberFormatException; a missing key leaves type at 0.
                type = Integer.parseInt(typeStr);
            }
            Object l467Obj = map.get("l467");
            String l467;
            if (l467Obj == null || (l467 = l467Obj.toString()) == null) {
                l467 = "";
            }
            switch (type) {
                case 1:
                    mStrategy = new BannerAltStrategy(this, l467);
                    break;
                case 2:
                // Case 2 shares the default branch, so "0", "2" or "7" all give the default
                // strategy.
                case 0:
                default:
                    mStrategy = new BannerDefaultStrategy(this, l467);
                    break;
            }
        }
        return mStrategy;
    }

    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // Null server extras mean nothing is loaded and no failure callback is sent from here.
        if (serverExtras != null) {
            AdStrategy strategy = getOrCreateStrategy(serverExtras);
            ((BaseBiddingAdapter) strategy).loadAd();
        }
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

    @Override
    public void clean() {

    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        // Returns "1" only after a load or bid has built the strategy.
        return mStrategy != null ? "1" : "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return mStrategy != null ? "V" : "";
    }
}
