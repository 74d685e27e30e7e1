package model

import ads.AdLifecycleListener
import com.web.devbroodyy.max.browser.ui.start.RemoveActivity
import state.AdShowState

/**
 * Ad listener of the "Remove_Insert" interstitial on the remove page: when the ad closes or fails,
 * the page proceeds, once.
 */
class RemoveAdCallback(private val activity: RemoveActivity, private val state: AdShowState) : AdLifecycleListener {
    private fun proceedOnce() {
        if (state.handled) return
        state.handled = true
        activity.isAdShowing = false
        if (!activity.isClosing()) activity.proceed()
    }

    override fun onAdFailed() = proceedOnce()

    override fun onAdLoaded() {}

    override fun onAdClose() = proceedOnce()
}
