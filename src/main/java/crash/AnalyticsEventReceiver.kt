package crash

import android.os.Bundle

/** Receives the analytics events that the crash reporter listens to. */
interface AnalyticsEventReceiver {
    fun onEvent(name: String, params: Bundle)
}
