/*
 * Links TradPlus native-ad callbacks to one lazily created AdStrategy that handles loading,
 * readiness and bid tokens. Either a load or a client-to-server bid request builds it from its
 * server extras, and later calls reuse the same instance. Name and version depend on whether it
 * exists yet.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.AdStrategy;
import app.ads.BaseBiddingAdapter;
import app.ads.C2sBiddingAdapter;
import app.ads.NativeAltStrategy;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NativeAdapter extends TPNativeAdapter {


    @Nullable
    private AdStrategy mStrategy;

    // Creates the strategy once, chosen by the "strategy" server extra (1 = alternative, else default).
    public final AdStrategy getOrCreateStrategy(Map<String, Object> map) {
        // The first map decides; extras from later calls cannot swap the strategy.
        if (mStrategy == null) {
            int type = 0;
            Object strategy = map.get("strategy");
            String typeStr;
            if (strategy != null && (typeStr = strategy.toString()) != null) {
                // Non-numeric text throws NumberFormatException from Integer.parseInt; an absent
                // key keeps type 0.
                type = Integer.parseInt(typeStr);
            }
            Object l467Obj = map.get("l467");

            String l467;
            if (l467Obj == null || (l467 = l467Obj.toString()) == null) {
                // Absent "l467" becomes an empty string before being passed on.
                l467 = "";
            }
            switch (type) {
                case 1:
                    mStrategy = new NativeAltStrategy(this, l467);
                    break;
                // Case 2 joins 0 and the default, so "2" builds the same object as "0".
                case 2:
                case 0:
                default:
                    // Unlike the other formats, the default branch here builds a C2sBiddingAdapter
                    // rather than a default strategy class.
                    mStrategy = new C2sBiddingAdapter(this, l467);
                    break;
            }
        }
        return mStrategy;
    }

    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // Null server extras skip both strategy creation and loading.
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
        // The superclass call runs first, even when extras are null and no token is requested.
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
        // Empty before the strategy exists, "1" after.
        return mStrategy != null ? "1" : "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return mStrategy != null ? "V" : "";
    }
}
