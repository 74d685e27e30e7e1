package app.startup2

import com.web.devbroodyy.max.browser.ui.start.StartActivity
import coroutines.CoroutineLauncher

suspend fun DelayedStartAction(activity: StartActivity) {
	// After an 8800 ms wait, start action 7 runs on the activity.
	CoroutineLauncher.delay(8800L)
	activity.runAction(StartActivityAction(activity, 7))
}
