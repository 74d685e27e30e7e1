// Stand-in for the AnyThink (TopOn) ad SDK (it cannot be had here): own code written from the
// app's calls, no network. An interstitial of one placement: a load "succeeds" on the main thread
// with a placeholder ad; showing opens a full-screen dialog with a view that shows "Ad"; a tap on
// it is a click, closing the dialog closes the ad.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitial {
    /** The network id the placeholder reports (AnyThink's own network). */
    private static final int PLACEHOLDER_NETWORK = 35;

    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATInterstitialListener listener;
    private Object adSourceStatusListener;
    private boolean loading;
    private ATAdInfo readyAd;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Kept for the app; the placeholder has no ad sources to report on. */
    public void setAdSourceStatusListener(Object listener) {
        this.adSourceStatusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) localExtra.putAll(extra);
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, readyAd != null, readyAd);
    }

    public void load() {
        if (loading || readyAd != null) return;
        loading = true;
        handler.post(() -> {
            loading = false;
            readyAd = new ATAdInfo(placementId, 1.0, PLACEHOLDER_NETWORK, "placeholder");
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = readyAd;
        if (info == null || activity == null) return;
        readyAd = null;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
