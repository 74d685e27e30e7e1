package news.adapter

import android.os.Handler
import android.os.Looper

/**
 * Runs [task] once scrolling has been quiet for [DELAY_MS]: each [schedule] call replaces the
 * pending run, so a fling reports its visible range once, when it settles.
 */
class ScrollTracker(val task: Runnable) : Handler(Looper.getMainLooper()) {

    fun schedule() {
        removeCallbacks(task)
        postDelayed(task, DELAY_MS)
    }

    companion object {
        const val DELAY_MS = 100L
    }
}
