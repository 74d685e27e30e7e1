/*
 * Clears AdHelper.isLocked after 1234 ms; cancelling during the wait leaves it set.
 */
package app.browser.actions

import app.util2.AdHelper
import kotlinx.coroutines.delay

suspend fun delayedFlagReset() {
    delay(1234L)
    AdHelper.isLocked = false
}
