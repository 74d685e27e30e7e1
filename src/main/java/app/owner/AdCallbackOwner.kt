package app.owner

import adcallback.AdListener
import admodel.AdError2
import ads.AdLifecycleListener
import ads.AdManager

/**
 * The listener of an open-format ad shown in place of an interstitial (kind 18): a close or a
 * failed show reaches the caller's [AdLifecycleListener].
 */
class AdCallbackOwner(@JvmField val target: Any?, @JvmField val kind: Int) : AdListener {
    override fun onError(source: Any?, error: AdError2) {
        AdManager.adShowing = false
        (target as AdLifecycleListener?)?.onAdFailed()
    }

    override fun onAdClose() {
        AdManager.adShowing = false
        (target as AdLifecycleListener?)?.onAdClose()
    }
}
