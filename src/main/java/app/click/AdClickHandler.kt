package app.click

import adcallback.AdEventCallback
import adcallback.AdListener
import adhandler.AdCallbackHandler
import admodel.AdError2
import admodel.AdInfo
import ads.AdCompletionListener
import ads.AdLifecycleListener
import com.google.android.ump.FormError

/**
 * One handler for two roles, picked by [kind]:
 * 14 — the listener of an interstitial shown for the facade: a close or a failed show reaches the
 * caller's [AdLifecycleListener] in [target], and its show, click and close events go to
 * [InsertAdHandler] (the day's count, the scene's shown flags, the insert events);
 * 15 — the end of a consent request: once the form was shown, was not needed or failed, the
 * [AdCompletionListener] in [target] is told the flow is complete.
 */
class AdClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : AdListener, AdEventCallback {
    private val insert = ads.InsertAdHandler(object : AdCallbackHandler {
        override fun onAdShow() {
            (target as? AdLifecycleListener)?.onAdOpened()
        }

        // The interstitial is off the screen: the facade's pages show their own ads again.
        override fun onAdDismissed() {
            ads.AdManager.adShowing = false
        }
    }, "")

    override fun onAdShown(adInfo: AdInfo?) {
        if (kind == 14) insert.onAdShown(adInfo)
    }

    override fun onAdClick(adInfo: AdInfo?) {
        if (kind == 14) insert.onAdClick(adInfo)
    }

    override fun onAdClosed(adInfo: AdInfo?, adError: AdError2?) {
        if (kind == 14) insert.onAdClosed(adInfo, adError)
    }

    override fun onAdReady() {}

    private var impressionReported = false

    /** Reached both as the caller's listener and as the event callback: reported once a show. */
    override fun onAdImpression(adInfo: AdInfo?) {
        if (kind == 14 && !impressionReported) {
            impressionReported = true
            insert.onAdImpression(adInfo)
        }
    }

    override fun onError(source: Any?, error: AdError2) {
        if (kind != 14) return
        ads.AdManager.adShowing = false
        (target as AdLifecycleListener?)?.onAdFailed()
    }

    override fun onAdClose() {
        if (kind == 14) (target as AdLifecycleListener?)?.onAdClose()
    }

    /** The consent request started (the form may follow). */
    fun onRequestStarted() {}

    /** The consent flow ended: [formShown] when a form was shown, [error] when it failed. */
    fun onConsentResult(formShown: Boolean, error: FormError?, fromCache: Boolean) {
        (target as AdCompletionListener?)?.onAdComplete()
    }
}
