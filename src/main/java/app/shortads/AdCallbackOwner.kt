package app.shortads

import ads.AdLifecycleListener

/**
 * The listener of the interstitial shown between shorts (kind 4, [target] the shorts tab): the tab
 * keeps playing by itself, so the outcome is only kept ([closed] once the ad is gone or none came).
 */
class AdCallbackOwner(@JvmField val target: Any?, @JvmField val kind: Int) : AdLifecycleListener {
    @JvmField
    var closed = false

    override fun onAdFailed() {
        closed = true
    }

    override fun onAdLoaded() {}

    override fun onAdClose() {
        closed = true
    }
}
