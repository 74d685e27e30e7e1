/*
 * Bridges Audience Network banner and native banner callbacks to a BannerAd2 adapter. Load
 * success, load failure, click and impression each map to one adapter call, so the adapter sees
 * both ad kinds through the same four events.
 */
package app.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.NativeAdListener

/** Passes the Audience Network banner events to its adapter. */
class AdViewListener(private val adapter: BannerAd2) : AdListener {
    /**
     * A missing error still fails the load, with code -10007 and a null message.
     */
    override fun onError(ad: Ad?, error: AdError?) = adapter.notifyLoadFailed(error?.errorCode ?: -10007, error?.errorMessage)

    override fun onAdLoaded(ad: Ad?) = adapter.notifyLoaded()

    override fun onAdClicked(ad: Ad?) = adapter.onClicked()

    override fun onLoggingImpression(ad: Ad?) = adapter.onImpression()
}

/** Passes the Audience Network native banner events of [adId] to its adapter. */
class NativeBannerListener(private val adId: String, private val adapter: BannerAd2) : NativeAdListener {
    override fun onError(ad: Ad?, error: AdError?) = adapter.notifyLoadFailed(error?.errorCode ?: -10007, error?.errorMessage)

    override fun onAdLoaded(ad: Ad?) = adapter.notifyLoaded()

    override fun onAdClicked(ad: Ad?) = adapter.onClicked()

    override fun onLoggingImpression(ad: Ad?) = adapter.onImpression()

    /**
     * Media downloads are not passed on; only onAdLoaded reports the load.
     */
    override fun onMediaDownloaded(ad: Ad?) {}
}
