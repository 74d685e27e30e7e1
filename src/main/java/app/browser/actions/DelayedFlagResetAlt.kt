/*
 * This private twin of the public reset waits 1234 ms, then unlocks AdHelper.
 */
package app.browser.actions

import app.util2.AdHelper
import kotlinx.coroutines.delay

private suspend fun delayedFlagResetAlt() {
    delay(1234L)
    AdHelper.isLocked = false
}
