/*
 * After a 2 s delay, consumes MainActivity's pendingDialogDismiss flag. If it was set, dismisses
 * the dialog stored in ShownDialog.current when that dialog is visible, and clears the reference
 * that MainActionHandler kind 2 checks before creating a MineDialog.
 */
package app.main

import app.dialog.ShownDialog
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.delay

class DismissMineDialogTask(private val activity: MainActivity) {
    suspend fun run() {
        delay(2000L)
        if (activity.pendingDialogDismiss) {
            activity.pendingDialogDismiss = false
            val dialog = ShownDialog.current
            if (dialog != null && dialog.isVisible) {
                dialog.dismissAllowingStateLoss()
                ShownDialog.current = null
            }
        }
    }
}
