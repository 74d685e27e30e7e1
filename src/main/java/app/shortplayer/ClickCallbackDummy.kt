package app.shortplayer

import ads.AdLifecycleListener
import com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity

/**
 * Listener of the short-video player's interstitial ("ADS_Shorts_insert"): the player keeps its own
 * state, so nothing follows the ad's events. [kind] is the creation site's tag.
 */
class ClickCallbackDummy(private val activity: ShortPlayerActivity, private val kind: Int) : AdLifecycleListener {
    override fun onAdFailed() {}

    override fun onAdLoaded() {}

    override fun onAdClose() {}
}
