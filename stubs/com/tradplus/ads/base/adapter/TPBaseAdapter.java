// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Base of the custom network adapters that the SDK creates by class name: the SDK calls
// loadAd, the adapter answers through mLoadAdapterListener.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {

    /** Answers a client-side bidding request with a token or a failure. */
    public interface OnC2STokenListener {
        void onC2SBiddingResult(Map<String, Object> result);

        void onC2SBiddingFailed(String errorCode, String errorMessage);
    }

    protected TPLoadAdapterListener mLoadAdapterListener;

    /** What the SDK does to load through this adapter. */
    public final void loadAd(Context context, Map<String, Object> serverExtras,
            Map<String, String> localExtras, TPLoadAdapterListener listener) {
        mLoadAdapterListener = listener;
        loadCustomAd(context, serverExtras, localExtras);
    }

    public abstract void loadCustomAd(Context context, Map<String, Object> serverExtras,
            Map<String, String> localExtras);

    public abstract void clean();

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public boolean isReady() {
        return false;
    }

    public void getC2SBidding(Context context, Map<String, Object> serverExtras,
            Map<String, String> localExtras, OnC2STokenListener listener) {
    }

    public void setLossNotifications(String winnerPrice, String winnerPriceUSD, String highestPrice) {
    }
}
