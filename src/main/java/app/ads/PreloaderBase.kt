package app.ads

import com.google.android.gms.ads.preload.PreloadCallbackV2
import com.google.android.gms.ads.preload.PreloadConfiguration

/** The preload callback of the mediation's AdMob preloads. */
abstract class PreloadCallback : PreloadCallbackV2()

/**
 * An AdMob preloader of one format ([RewardedPreloader] for rewarded ads): starts the preload
 * of an ad unit and tells whether one is available; a preload that is not ready within
 * [timeoutMs] counts as failed (see pollPreloadTimeout).
 */
abstract class PreloaderBase {
    @JvmField
    var timeoutMs: Long = 10_000L

    abstract fun isAvailable(adUnitId: String): Boolean

    abstract fun startPreload(adUnitId: String, config: PreloadConfiguration, callback: PreloadCallback): Boolean

    fun isAdReady(adUnitId: String): Boolean = isAvailable(adUnitId)
}
