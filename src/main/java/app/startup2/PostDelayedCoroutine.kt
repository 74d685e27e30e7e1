/*
 * Waits 111 ms, then posts a StartActivityAction carrying the message to the start activity.
 */
package app.startup2

import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

class PostDelayedCoroutine(private val activity: StartActivity, private val message: String) {
    suspend fun run() {
        delay(111L)
        activity.postAction(StartActivityAction(activity, message))
    }
}
