/*
 * Relaunches MainActivity after 66 ms; a host that is not a MainActivity throws inside
 * runCatching, so nothing happens.
 */
package app.browser.actions

import androidx.fragment.app.FragmentActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun delayedMainActivityRestart(activity: FragmentActivity) {
    delay(66L)
    runCatching {
        MainActivity.relaunchWithFlag(activity as MainActivity, true, 1)
    }
}
