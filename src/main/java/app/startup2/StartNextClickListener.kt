/*
 * Routes a click to the start-next activity by kind. Kinds 0 and 1 call handlePrimaryClick, and
 * any other kind logs the later event with a null bundle before calling handleLaterClick.
 */
package app.startup2

import android.os.Bundle
import android.view.View
import app.analytics3.EventReporter
import com.web.devbroodyy.max.browser.ui.start.StartNextActivity

class StartNextClickListener(activity: StartNextActivity, val kind: Int) : Function1<View, Unit> {

	val activity: StartNextActivity = activity

	override operator fun invoke(view: View): Unit = when (kind) {
		0 -> {
			activity.handlePrimaryClick()
		}
		1 -> {
			activity.handlePrimaryClick()
		}
		2 -> {
			EventReporter.logEvent2("ZB_New_Default_Later", null as Bundle?)
			activity.handleLaterClick()
		}
		else -> {
			EventReporter.logEvent2("ZB_New_Default_Later", null as Bundle?)
			activity.handleLaterClick()
		}
	}
}
