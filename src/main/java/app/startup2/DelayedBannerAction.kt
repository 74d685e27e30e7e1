/*
 * Starts a preload in default mode, waits five seconds, then calls proceedAfterAd(true) on the
 * start activity without checking the load.
 */
package app.startup2

import ads.AdLoadMode
import ads.AdManager
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

suspend fun DelayedBannerAction(activity: StartActivity) {
	AdManager.preloadInsert(AdLoadMode.DEFAULT)
	delay(5000L)
	activity.proceedAfterAd(true)
}
