/*
 * Polls every 300 ms until the preloader reports the ad ready or the elapsed time reaches its
 * timeout, then reports preloaded, or failed with -999.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.preload.PreloadCallbackV2
import kotlinx.coroutines.delay

suspend fun pollPreloadTimeout(
    preloader: PreloaderBase,
    adId: String,
    placementId: String,
    callback: PreloadCallbackV2
) {
    var elapsed = 0L
    // Readiness is first checked after the initial wait
    do {
        // A timeout of 0 or less fails before any wait.
        if (elapsed >= preloader.timeoutMs) {
            callback.onAdFailedToPreload(adId, AdError(-999, "adId : $adId load timeout", ""))
            return
        }
        delay(300L)
        elapsed += 300
    } while (!preloader.isAdReady(adId))
    callback.onAdPreloaded(adId, null)
}
