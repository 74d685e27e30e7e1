// Stand-in for the Google Mobile Ads SDK (AdMob; it cannot be had here): own code written from the
// app's calls, no network.
// Preloads rewarded ads of an ad unit: a started unit has a placeholder ad available at once.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.Placeholder;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.HashSet;
import java.util.Set;

public final class RewardedAdPreloader {
    private static final Set<String> STARTED = new HashSet<>();

    private RewardedAdPreloader() {
    }

    public static synchronized boolean start(String preloadId, PreloadConfiguration config, PreloadCallbackV2 callback) {
        boolean added = STARTED.add(preloadId);
        if (callback != null) {
            Placeholder.post(() -> callback.onAdPreloaded(preloadId, new ResponseInfo()));
        }
        return added;
    }

    public static synchronized boolean isAdAvailable(String preloadId) {
        return STARTED.contains(preloadId);
    }

    public static synchronized RewardedAd pollAd(String preloadId) {
        return STARTED.contains(preloadId) ? new RewardedAd(preloadId) {
        } : null;
    }

    public static synchronized boolean destroy(String preloadId) {
        return STARTED.remove(preloadId);
    }
}
