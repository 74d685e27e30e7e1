/*
 * Handles LoginActivity callbacks by kind. Kind 0 goes back and kind 1 starts Google sign-in
 * through LoginVM. Any other kind reads the argument as a Boolean that shows or dismisses an
 * ActivityState dialog kept in activity.prefs.
 */
package app.cache

import app.ui.base.ActivityState
import com.web.devbroodyy.max.browser.ui.mine.login.LoginActivity
import com.web.devbroodyy.max.browser.ui.mine.login.LoginVM

class LoginViewListener(
    val activity: LoginActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as android.view.View
                activity.onBackPressed()
            }

            1 -> {
                val view = p1 as android.view.View
                (activity.viewModel as LoginVM).startGoogleSignIn(activity)
            }

            else -> {
                // True creates a dialog only when none is held, so repeated true values never
                // stack dialogs; false dismisses it and clears the reference so the next true
                // builds a new one.
                if (p1 as Boolean) { if (activity.prefs == null) ActivityState().also { activity.prefs = it }.show(activity.supportFragmentManager) } else { activity.prefs?.dismissAllowingStateLoss(); activity.prefs = null }
            }
        }
    }
}
