/*
 * Waits 15 seconds, then has the start activity run StartActivityAction built with code 8.
 */
package app.startup2

import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

suspend fun DelayedStartPrompt(activity: StartActivity) {
	delay(15000L)
	activity.runAction(StartActivityAction(activity, 8))
}
