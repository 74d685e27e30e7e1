// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. The shared load/show logic of the full-screen stand-ins (interstitial, reward, splash): a
// load "succeeds" on the main thread with a placeholder ad; showing opens a full-screen dialog with
// the placeholder; a tap on it is a click, closing the dialog closes the ad.
package com.tradplus.ads.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdInfo;

public abstract class FullScreenPlaceholder {
    protected final String adUnitId;
    protected final int type;
    protected boolean ready;
    protected boolean autoLoad;
    protected LoadAdEveryLayerListener allAdLoadListener;
    protected final java.util.Map<String, Object> customParams = new java.util.HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected FullScreenPlaceholder(String adUnitId, int type) {
        this.adUnitId = adUnitId;
        this.type = type;
    }

    protected abstract void onLoaded(TPAdInfo info);

    protected abstract void onShown(TPAdInfo info);

    protected abstract void onClicked(TPAdInfo info);

    protected abstract void onClosed(TPAdInfo info);

    public void setCustomParams(java.util.Map<String, Object> params) {
        if (params != null) {
            customParams.putAll(params);
        }
    }

    public void setDefaultConfig(String config) {
    }

    public void setAutoLoadCallback(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allAdLoadListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(() -> {
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdStartLoad(adUnitId);
            }
            ready = true;
            TPAdInfo info = PlaceholderAd.info(adUnitId, type);
            onLoaded(info);
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdAllLoaded(true);
            }
        });
    }

    /** The stand-in has no payloads: a payload load is a plain load. */
    public void loadPayload(String payload) {
        loadAd();
    }

    protected void showDialog(Activity activity) {
        if (!ready || activity == null) {
            return;
        }
        ready = false;
        TPAdInfo info = PlaceholderAd.info(adUnitId, type);
        PlaceholderAd.showFullScreen(activity, () -> onClicked(info), () -> onClosed(info));
        onShown(info);
    }

    protected void showInContainer(ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        TPAdInfo info = PlaceholderAd.info(adUnitId, type);
        TextView view = PlaceholderAd.view(container.getContext());
        view.setOnClickListener(v -> {
            onClicked(info);
            container.removeView(view);
            onClosed(info);
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShown(info);
    }

    public void onDestroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** The stand-in has no header-bidding payload: the listener gets an empty one on the main thread. */
    public void getPayload(PayloadListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onPayload(""));
        }
    }
}
