// Stand-in for the TopOn/AnyThink ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// The shared load/show of the full-screen stand-ins: a load "succeeds" on the main thread; showing
// opens a full-screen dialog with a plain view showing the word Ad (a tap is a click, closing it closes the ad).
package com.anythink.core.api;

import com.tradplus.ads.open.PlaceholderAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class FullScreenPlaceholder {
    protected final String placementId;
    protected boolean ready;
    protected final Map<String, Object> localExtra = new HashMap<>();
    protected ATAdSourceStatusListener sourceStatusListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected FullScreenPlaceholder(String placementId) {
        this.placementId = placementId;
    }

    protected abstract void onLoaded();

    protected abstract void onShown(ATAdInfo info);

    protected abstract void onClicked(ATAdInfo info);

    protected abstract void onClosed(ATAdInfo info);

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) localExtra.putAll(extra);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Whether the placement is loading or ready, and the ad it would show next. */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, ready, ready ? new ATAdInfo() : null);
    }

    public void load() {
        handler.post(() -> {
            ATAdInfo info = new ATAdInfo();
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceAttempt(info);
            ready = true;
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(info);
            onLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready || activity == null) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        PlaceholderAd.showFullScreen(activity, () -> onClicked(info), () -> onClosed(info));
        onShown(info);
    }
}
