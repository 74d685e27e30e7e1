/*
 * After five seconds, if the insert ad is still shown, marks it auto-closed, clears the showing
 * flag and notifies the listener.
 */
package ads

import com.web.devbroodyy.max.browser.zenad.InsertAdActivity
import kotlinx.coroutines.delay

suspend fun closeAfterDelay(listener: AdLifecycleListener?) {
    delay(5000L)
    if (!InsertAdActivity.isShown) return
    InsertAdActivity.autoClosed = true
    AdManager.adShowing = false
    if (listener != null) {
        listener.onAdClose()
    }
}
