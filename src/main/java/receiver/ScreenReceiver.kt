package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receiver held by BaseApplication; ServiceManager registers it. */
class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        lastAction = intent.action
    }

    companion object {
        @JvmField var lastAction: String? = null
        /** Screen tracking switched on (FeatureCheck). */
        @JvmField var active: Boolean = false
        /** A screen event is awaited. */
        @JvmField var pending: Boolean = false
    }
}
