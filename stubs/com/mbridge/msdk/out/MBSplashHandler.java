// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// A splash ad: a preload readies the placeholder; showing adds it to the container; a tap is a
// click and dismisses it.
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;
    private String token = "";

    public MBSplashHandler(String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * The canSkip and countDownS arguments are ignored: unlike the real splash, this one shows no
     * countdown, never calls onAdTick and is dismissed only by a tap.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownS) {
        this(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    /**
     * The timeout is ignored, and a preload here never fails.
     */
    public void setLoadTimeOut(long timeout) {
    }

    public void setLogoView(View view, int width, int height) {
    }

    public void preLoad() {
        Placeholder.post(() -> {
            ready = true;
            if (loadListener != null) loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public void preLoadByToken(String token) {
        this.token = token == null ? "" : token;
        preLoad();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isReady(String token) {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            if (showListener != null) showListener.onShowFailed(ids, "not ready");
            return;
        }
        ready = false;
        android.widget.TextView view = Placeholder.view(container.getContext());
        view.setOnClickListener(v -> {
            if (showListener != null) showListener.onAdClicked(ids);
            container.removeView(view);
            if (showListener != null) showListener.onDismiss(ids, 1);
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showListener != null) showListener.onShowSuccessed(ids);
    }

    public void show(ViewGroup container, String token) {
        show(container);
    }

    public void onDestroy() {
        ready = false;
        loadListener = null;
        showListener = null;
    }
}
