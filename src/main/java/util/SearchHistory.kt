package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The receiver of the system's "close dialogs" broadcast (home / recent-apps key) registered while
 * the search page is open: it clears the search history popup state.
 */
object SearchHistory {
    @JvmField
    @Volatile
    var dismissed: Boolean = false

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) dismissed = true
        }
    }
}
