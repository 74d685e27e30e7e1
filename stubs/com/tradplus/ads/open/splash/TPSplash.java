// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. A splash ad of one ad unit: loads a placeholder ad and shows it in the app's container; a
// tap on it is a click and closes it.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenPlaceholder;

public class TPSplash extends FullScreenPlaceholder {
    private SplashAdListener listener;

    public TPSplash(Context context, String adUnitId) {
        super(adUnitId, 3);
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup container) {
        loadAd();
    }

    public void loadPayload(ViewGroup container, String payload) {
        loadAd();
    }

    public void showAd(ViewGroup container) {
        showInContainer(container);
    }

    /** Without a container there is nowhere to show the splash: the show fails. */
    public void showAd() {
        if (listener != null) {
            listener.onAdShowFailed(new TPAdError("no container"), null);
        }
    }

    @Override
    protected void onLoaded(TPAdInfo info) {
        if (listener != null) listener.onAdLoaded(info, null);
    }

    @Override
    protected void onShown(TPAdInfo info) {
        if (listener != null) listener.onAdImpression(info);
    }

    @Override
    protected void onClicked(TPAdInfo info) {
        if (listener != null) listener.onAdClicked(info);
    }

    @Override
    protected void onClosed(TPAdInfo info) {
        if (listener != null) listener.onAdClosed(info);
    }
}
