package app.callbacks

import ads.AdLifecycleListener
import app.browser.actions.WebFragment

/**
 * Shows the download dialog [tag] in [fragment] once the download interstitial is closed or fails
 * (DownloadActionLambda selector 2), and stops the fragment waiting for the ad.
 */
class AdClosedAction(private val tag: String, private val fragment: WebFragment) : AdLifecycleListener {
    override fun onAdFailed() = proceed()

    override fun onAdLoaded() = Unit

    override fun onAdClose() = proceed()

    private fun proceed() {
        fragment.waitingForAd = false
        fragment.showNamedDialog(tag)
    }
}
