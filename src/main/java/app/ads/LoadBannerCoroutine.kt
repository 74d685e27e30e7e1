/*
 * Starts one banner load for BannerAdHolder: it creates a new AdView, sizes it as an anchored
 * adaptive banner from the screen width, sets listeners that report back to the holder, and calls
 * loadAd with a request built from the holder's banner type and ecpm text. Any exception along the
 * way is reported through the holder as a load failure.
 */
package app.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

internal suspend fun loadBanner(
    adUnitId: String,
    holder: BannerAdHolder,
    context: Context,
    configRef: Ref.ObjectRef<Any?>,
) {
    try {
        holder.attached = false
        holder.adView = AdView(context)
        // Width in dp minus the cached value, 0 when none is stored; 1080 px at density 2.75 gives
        // 392, and with 16 stored the width is 376.
        val cachedAdWidth = AdSdkGlobals.adCacheMap[adUnitId] as Int? ?: 0
        val view = holder.adView
        if (view != null) {
            // Anchored adaptive size from the screen width in dp, minus the configured margin
            val refContext = configRef.element as Context
            val windowManager = refContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            view.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    refContext,
                    (metrics.widthPixels / metrics.density).toInt() - cachedAdWidth
                )
            )
        }
        holder.adView?.adUnitId = adUnitId
        holder.adView?.adListener = BannerAdListener(1, holder, adUnitId)
        holder.adView?.onPaidEventListener = BannerPaidListener(29, holder, adUnitId)
        val request = AdLoadState.adRequest(holder.bannerType, holder.ecpmText)
        holder.adView?.loadAd(request)
    } catch (_: Throwable) {
        holder.notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
    }
}
