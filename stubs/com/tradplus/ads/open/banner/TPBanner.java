// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. A banner view: loads a placeholder ad (the word Ad) and shows it in itself, at once unless
// closeAutoShow was called, else on showAd. A tap on it is a click.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.PlaceholderAd;

import java.util.HashMap;
import java.util.Map;

public class TPBanner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> customParams = new HashMap<>();
    private BannerAdListener listener;
    private LoadAdEveryLayerListener allAdLoadListener;
    private boolean autoShow = true;
    private boolean ready;
    private String adUnitId;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allAdLoadListener = listener;
    }

    public void setCustomParams(Map<String, Object> params) {
        if (params != null) {
            customParams.putAll(params);
        }
    }

    public void setDefaultConfig(String adUnitId, String config) {
    }

    public void setAutoLoadCallback(boolean autoLoad) {
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * In this stub a load makes no request and cannot fail: it posts a placeholder load to the
     * main thread and never calls onAdLoadFailed, unlike the TradPlus SDK, which fetches an ad
     * over the network and can report a failure.
     */
    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        handler.post(() -> {
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdStartLoad(adUnitId);
            }
            ready = true;
            TPAdInfo info = PlaceholderAd.info(adUnitId, 0);
            if (listener != null) {
                listener.onAdLoaded(info);
            }
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdAllLoaded(true);
            }
            if (autoShow) {
                showAd();
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = PlaceholderAd.info(adUnitId, 0);
        TextView view = PlaceholderAd.view(getContext());
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(info);
            }
        });
        removeAllViews();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            listener.onAdImpression(info);
        }
    }

    public void onDestroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
