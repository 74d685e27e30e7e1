/*
 * Drives both steps of a confirmed tab sync. Kind 0 shows an ActivityState dialog, stores it in
 * activity.prefs and calls SyncVM.syncAll with a kind 1 listener. Any other kind dismisses that
 * dialog, opens a blank tab at index 0, finishes the activity and shows a success toast.
 */
package app.cache

import app.settings.TabManager
import app.ui.base.ActivityState
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.mine.login.SyncActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncVM

class SyncDialogListener(
    val activity: SyncActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0x00 -> {
                ActivityState().also { activity.prefs = it }.show(activity.supportFragmentManager)
                (activity.viewModel as SyncVM).syncAll(
                    SyncDialogListener(activity, 0x01)
                )
            }

            else -> {
                // The safe call skips dismissal when no kind 0 run stored a dialog first.
                activity.prefs?.dismissAllowingStateLoss()
                TabManager.openTab(0, "about:blank")
                activity.finish()
                ToastHelper.show(activity, R.string.dialog_tab_sync_success)
            }
        }
    }
}
