/*
 * A singleton wrapper around the Google Mobile Ads RewardedAdPreloader static calls. isAvailable
 * checks for a preloaded ad on the unit id, and startPreload returns the SDK's start result.
 */
package app.ads;

import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

public final class RewardedPreloader extends PreloaderBase {
    public static final RewardedPreloader INSTANCE = new RewardedPreloader();

    @Override
    public final boolean isAvailable(String adUnitId) {
        return RewardedAdPreloader.isAdAvailable(adUnitId);
    }

    @Override
    public final boolean startPreload(String adUnitId, PreloadConfiguration config, PreloadCallback callback) {
        return RewardedAdPreloader.start(adUnitId, config, callback);
    }
}
