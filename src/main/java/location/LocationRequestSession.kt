package location

import android.app.Activity
import androidx.activity.ComponentActivity
import app.handler.TimeoutHandler

/**
 * One location-permission request with a deadline: [handler] runs [onTimeout] once the timeout
 * passes without an answer; [timedOut] (one flag) makes sure only the first of timeout and error
 * is reported (MultiActionLambda case 8 sets it on an error).
 */
class LocationRequestSession(onTimeout: () -> Unit) {

    val timedOut = BooleanArray(1)

    val handler = TimeoutHandler {
        if (!timedOut[0]) {
            timedOut[0] = true
            onTimeout()
        }
    }

    /** Starts the deadline of [timeoutMs]. */
    fun startTimeout(timeoutMs: Long) {
        handler.start(timeoutMs)
    }

    /** Stops the deadline (an answer came). */
    fun cancelTimeout() {
        handler.removeMessages(1)
    }

    companion object {
        /**
         * Whether the permission dialog can be shown from [activity]: it must be a live
         * ComponentActivity (the request registers an activity-result launcher on it).
         */
        @JvmStatic
        fun canRequest(activity: Activity): Boolean =
            activity is ComponentActivity && !activity.isFinishing && !activity.isDestroyed
    }
}
