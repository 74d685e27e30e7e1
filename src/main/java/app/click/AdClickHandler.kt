package app.click

import adcallback.AdListener
import admodel.AdError2
import ads.AdCompletionListener
import ads.AdLifecycleListener
import com.google.android.ump.FormError

/**
 * One handler for two roles, picked by [kind]:
 * 14 — the listener of an interstitial shown for the facade: a close or a failed show reaches the
 * caller's [AdLifecycleListener] in [target];
 * 15 — the end of a consent request: once the form was shown, was not needed or failed, the
 * [AdCompletionListener] in [target] is told the flow is complete.
 */
class AdClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : AdListener {
    override fun onError(source: Any?, error: AdError2) {
        if (kind == 14) (target as AdLifecycleListener?)?.onAdFailed()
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
