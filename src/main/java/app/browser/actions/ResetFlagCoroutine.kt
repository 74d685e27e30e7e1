/*
 * Clears AdHelper.busy after waiting 1234 milliseconds.
 */
package app.browser.actions

import app.util2.AdHelper

suspend fun resetFlagCoroutine() {
    kotlinx.coroutines.delay(1234L)
    AdHelper.busy = false
}
