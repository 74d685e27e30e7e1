package app.main

import com.bumptech.glide.d_2
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.delay

class DismissMineDialogTask(private val activity: MainActivity) {
    suspend fun run() {
        delay(2000L)
        // Clearing the flag first means one request dismisses at most once; state-loss dismissal
        // still works after state is saved.
        if (activity.pendingDialogDismiss) {
            activity.pendingDialogDismiss = false
            val dialog = d_2.b
            if (dialog != null && dialog.isVisible) {
                dialog.dismissAllowingStateLoss()
                d_2.b = null
            }
        }
    }
}
