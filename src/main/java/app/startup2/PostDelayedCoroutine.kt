package app.startup2

import app.coroutines.CoroutineLauncher
import com.web.devbroodyy.max.browser.ui.start.StartActivity

class PostDelayedCoroutine(private val activity: StartActivity, private val message: String) {
    suspend fun run() {
        // Waits 111 ms before passing message on to the activity.
        CoroutineLauncher.delay(111L)
        activity.postAction(StartActivityAction(activity, message))
    }
}
