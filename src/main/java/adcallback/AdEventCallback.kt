package adcallback

import admodel.AdError2
import admodel.AdInfo

/** What a banner, native or insert ad tells the facade's handlers (AdEventHandler, InsertAdHandler). */
interface AdEventCallback {
    fun onAdReady()

    fun onAdClick(adInfo: AdInfo?)

    fun onAdImpression(adInfo: AdInfo?)

    fun onAdClose()

    fun onAdClosed(adInfo: AdInfo?, adError: AdError2?)

    fun onAdShown(adInfo: AdInfo?)

    /** A show that could not start; the handlers have nothing to add. */
    fun onError(source: Any?, error: AdError2) {
    }
}
