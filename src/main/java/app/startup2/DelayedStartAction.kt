/*
 * Waits 8.8 seconds, then has the start activity run StartActivityAction built with code 7.
 */
package app.startup2

import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

suspend fun DelayedStartAction(activity: StartActivity) {
	delay(8800L)
	activity.runAction(StartActivityAction(activity, 7))
}
