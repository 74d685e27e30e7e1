// Stand-in for the Google Mobile Ads SDK (AdMob; it cannot be had here): own code written from the
// app's calls, no network.
// The placeholder ad every stand-in format loads: a plain view showing the word Ad; showing a
// full-screen ad opens it in a full-screen dialog (a tap is a click, closing the dialog closes the ad).
package com.google.android.gms.ads;

import com.tradplus.ads.open.PlaceholderAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView view(Context context) {
        return PlaceholderAd.view(context);
    }

    /** Shows a full-screen placeholder and reports to [callback] as the SDK would. */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback, Runnable onReward) {
        if (activity == null) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "no activity", "com.google.android.gms.ads"));
            return;
        }
        PlaceholderAd.showFullScreen(activity, () -> {
            if (callback != null) callback.onAdClicked();
        }, () -> {
            if (onReward != null) onReward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
