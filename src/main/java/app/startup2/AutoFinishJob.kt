/*
 * Waits 301 ms, then finishes the start activity unless it is already destroyed or finishing.
 */
package app.startup2

import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

suspend fun AutoFinishJob(activity: StartActivity) {
	delay(301L)
	if (!activity.isDestroyed && !activity.isFinishing) {
		activity.finish()
	}
}
