package app.owner

import adcallback.AdListener
import admodel.AdError2
import ads.AdLifecycleListener

/**
 * The listener of an open-format ad shown in place of an interstitial (kind 18): a close or a
 * failed show reaches the caller's [AdLifecycleListener].
 */
class AdCallbackOwner(@JvmField val target: Any?, @JvmField val kind: Int) : AdListener {
    override fun onError(source: Any?, error: AdError2) {
        (target as AdLifecycleListener?)?.onAdFailed()
    }

    override fun onAdClose() {
        (target as AdLifecycleListener?)?.onAdClose()
    }
}
