package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The main-thread timer of a location or permission request: message 1, sent with the timeout as
 * its delay, runs [onTimeout]; the request removes it once an answer came.
 */
class TimeoutHandler(private val onTimeout: () -> Unit) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        if (msg.what == 1) onTimeout()
    }

    /** Starts the timer. */
    fun start(timeoutMs: Long) {
        removeMessages(1)
        sendEmptyMessageDelayed(1, timeoutMs)
    }
}
