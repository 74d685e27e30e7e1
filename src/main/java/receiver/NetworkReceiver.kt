/*
 * Saves the action of each received broadcast into a static field shared by all instances.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receiver held by BaseApplication; ServiceManager registers it. */
class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        lastAction = intent.action
    }

    companion object {
        /**
         * Starts null; each new broadcast overwrites it.
         */
        @JvmField var lastAction: String? = null

    }
}
