package ads

import app.callback.AdCallbackHandler
import com.web.devbroodyy.max.browser.zenad.StartOpenAdActivity
import kotlinx.coroutines.delay

/**
 * Follows the native open ad that showOpenAd started in StartOpenAdActivity: once that screen
 * reports the ad finished, the caller goes on (listener.onAdSkipped, as when there is no ad).
 */
suspend fun awaitOpenAdClosed(listener: AdCallbackHandler?) {
    while (!StartOpenAdActivity.adFinished) {
        delay(200L)
    }
    AdManager.adShowing = false
    listener?.onAdSkipped()
}
