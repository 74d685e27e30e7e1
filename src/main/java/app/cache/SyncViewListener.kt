/*
 * Routes SyncActivity callbacks by kind. Kind 0 receives a loading flag that drives a spinning
 * sync icon and the button's enabled state, then reports the result by toast. Kinds 1 to 4 handle
 * clicks that start a sync, go back, open SyncSettingActivity or call SyncVM.performAction. Any
 * other kind opens a confirmation dialog whose confirm step hands off to SyncDialogListener.
 */
package app.cache

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.ui.base.ConfirmDialog2
import app.util2.ToastHelper
import callbacks.LazyProvider
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivitySyncBinding
import com.web.devbroodyy.max.browser.ui.mine.login.SyncActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncSettingActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncVM

class SyncViewListener(
    val activity: SyncActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val isLoading = p1 as Boolean
                if (isLoading) {
                    (activity.binding as ActivitySyncBinding).syncButton.isEnabled = false
                    // The animation turns from 0 to 359 degrees around the view's centre, one turn
                    // per 1000 ms. It repeats until clearAnimation is called in the false branch.
                    val anim = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 1000; repeatCount = Animation.INFINITE }
                    (activity.binding as ActivitySyncBinding).syncIcon.startAnimation(anim)
                } else {
                    (activity.binding as ActivitySyncBinding).syncIcon.clearAnimation()
                    (activity.binding as ActivitySyncBinding).syncButton.isEnabled = true
                    val syncSuccess = SyncManager.syncError
                    // A true value shows the success toast and false shows the failure toast. A
                    // null value shows nothing.
                    if (syncSuccess.value != null) { if (syncSuccess.value == true) { ToastHelper.show(activity, R.string.sync_data_success) } else { ToastHelper.show(activity, R.string.sync_data_fail) } }
                }
            }

            // Only the false branch of kind 0 re-enables the button, so it stays disabled until a
            // loading-finished value arrives.
            1 -> {
                val view = p1 as android.view.View
                (activity.binding as ActivitySyncBinding).syncButton.isEnabled = false
                val anim = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 1000; repeatCount = Animation.INFINITE }
                (activity.binding as ActivitySyncBinding).syncIcon.startAnimation(anim)
                SyncManager.startSync(true)
            }

            2 -> {
                val view = p1 as android.view.View
                activity.onBackPressed()
            }

            3 -> {
                val view = p1 as android.view.View
                val intent = Intent(activity, SyncSettingActivity::class.java)
                activity.startActivity(intent)
            }

            4 -> {
                val view = p1 as android.view.View
                (activity.viewModel as SyncVM).performAction()
            }

            else -> {
                val view = p1 as android.view.View
                // Confirming runs SyncDialogListener kind 0, which shows its own dialog and starts
                // syncAll.
                val dialog = ConfirmDialog2()
                dialog.setContent(activity.getString(R.string.dialog_tab_sync_title), activity.getString(R.string.dialog_tab_sync_tips))
                dialog.setButtons(activity.getString(R.string.app_ok), activity.getString(R.string.app_cancel))
                dialog.onConfirm = SyncDialogListener(activity, 0x00)
                dialog.onCancel = LazyProvider(9)
                dialog.show(activity.supportFragmentManager)
            }
        }
    }
}
