package app.analytics2

import android.os.Bundle

/**
 * The analytics connector that other SDK parts (messaging, in-app messaging, crash reporting) log
 * through, found in app.support.ClientConfig. Its events and user properties carry an origin
 * ("fcm", "fiam", "clx") naming the part that logs them.
 */
interface AnalyticsService {
    /** Logs [name] with [params] for [origin]; invalid origins, names or params are dropped. */
    fun forwardEvent(origin: String, name: String, params: Bundle)
}
