package app.view

import android.os.SystemClock
import android.view.View
import com.web.devbroodyy.max.browser.BaseApplication

/** Small view helpers shared by the feed and the ad facade. */
object ViewFinder {
    private const val CLICK_INTERVAL_MS = 500L

    /** Whether a permission guide may be shown now: when [force]d, or while the app is in front. */
    @JvmStatic
    fun canShowGuide(force: Boolean): Boolean = force || BaseApplication.isForeground

    /**
     * Runs [action] with the clicked view on each click of [view]; a click within 500 ms of the
     * previous one is dropped, so a double tap opens one page.
     */
    @JvmStatic
    fun onClick(view: View, action: (Any?) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_INTERVAL_MS) {
                lastClick = now
                action(it)
            }
        }
    }
}
