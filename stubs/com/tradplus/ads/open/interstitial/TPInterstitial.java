// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. An interstitial of one ad unit: loads a placeholder ad and shows it full screen.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenPlaceholder;

public class TPInterstitial extends FullScreenPlaceholder {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String adUnitId) {
        super(adUnitId, 1);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity, String sceneId) {
        showDialog(activity);
    }

    @Override
    protected void onLoaded(TPAdInfo info) {
        if (listener != null) listener.onAdLoaded(info);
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
