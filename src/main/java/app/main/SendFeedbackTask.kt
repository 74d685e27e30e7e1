package app.main

import android.widget.Toast
import app.api.model.ApiClient
import app.api.model.FeedbackRequest
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Sends the text the user wrote in the rating popup to the server as feedback (no e-mail), then
 * thanks the user on the main thread when the server took it.
 */
class SendFeedbackTask(private val activity: MainActivity, private val text: String) {
    suspend fun run() {
        if (text.isBlank()) return
        var sent = false
        ApiClient.get().dispatchFeedback(FeedbackRequest(text, ""))
            .catch { it.printStackTrace() }
            .collect { sent = it.code == 0 }
        if (sent) {
            withContext(Dispatchers.Main) {
                if (!activity.isFinishing) Toast.makeText(activity, "\uD83D\uDC4D", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
