package app.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.handler.TimeoutHandler

/**
 * One location request with a time limit: [handler] fires [onTimeout] after [start]'s delay unless
 * an answer came first; [timedOut] (one slot) marks that the request has been answered, so only
 * the first answer or the timeout counts.
 */
class HttpRequestBuilder(private val onTimeout: () -> Unit) {

    @JvmField
    val timedOut = BooleanArray(1)

    @JvmField
    val handler: TimeoutHandler = TimeoutHandler {
        if (!timedOut[0]) {
            timedOut[0] = true
            onTimeout()
        }
    }

    /** Starts the time limit. */
    fun start(timeoutMs: Long) {
        handler.start(timeoutMs)
    }

    /** Stops the time limit (an answer came). */
    fun cancelTimeout() {
        handler.removeMessages(1)
    }

    companion object {
        /** Whether asking [activity] for the location permission makes sense: it isn't held yet. */
        @JvmStatic
        fun canRequest(activity: Activity): Boolean =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }
}
