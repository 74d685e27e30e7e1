package app.time

import android.content.Intent
import android.content.IntentFilter
import com.web.devbroodyy.max.browser.BaseApplication
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the tools notification fresh: the first [run] registers [TimeTickReceiver] for the
 * minute tick (ACTION_TIME_TICK can only be received by a receiver registered at run time), whose
 * TickTask then checks the notification each minute. Later runs do nothing.
 */
object RefreshTask {
    private val registered = AtomicBoolean(false)

    @JvmStatic
    fun run() {
        if (!registered.compareAndSet(false, true)) return
        try {
            BaseApplication.instance.registerReceiver(TimeTickReceiver(), IntentFilter(Intent.ACTION_TIME_TICK))
        } catch (t: Throwable) {
            registered.set(false)
        }
    }
}
