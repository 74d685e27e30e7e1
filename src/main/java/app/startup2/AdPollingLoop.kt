package app.startup2

import ads.AdManager
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

/**
 * Polls every 333 ms until an ad is ready, then finishes the loading step.
 * When [skipAd] is set, a ready interstitial loader alone does not count.
 */
suspend fun AdPollingLoop(activity: StartActivity, skipAd: Boolean) {
	// The first check comes 2333 ms after start, that is 2000 plus 333.
	delay(2000L)
	delay(333L)
	while (true) {
		// While paused nothing is checked and the loop keeps waiting. A destroyed or finishing
		// activity ends the loop with no callback.
		if (!activity.paused) {
			if (activity.isDestroyed || activity.isFinishing) return
			val rewardReady = AdManager.isRewardReady()
			val loaderReady: Boolean
			// A ready open loader counts even when skipAd is set.
			if (AdManager.getOpenLoader().isReady()) {
				loaderReady = true
			} else {
				loaderReady = AdManager.getInterstitialLoader().isReady() && !skipAd
			}
			if (rewardReady || loaderReady) {
				activity.showLoadingFinished("pdAdJob")
				return
			}
		}
		delay(333L)
	}
}
