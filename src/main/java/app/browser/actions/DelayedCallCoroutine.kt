/*
 * Waits two seconds, then sends the fragment home through handleGoHome.
 */
package app.browser.actions

suspend fun delayedCallCoroutine(owner: WebFragment) {
    kotlinx.coroutines.delay(2000L)
    owner.handleGoHome()
}
