/*
 * After 60 ms, sets the top bar to baseProgress plus progressStep, and redraws only when that
 * value has changed.
 */
package app.browser.actions

import kotlinx.coroutines.delay

suspend fun delayedNaviBarUpdate(
    fragment: WebFragment,
    baseProgress: Long,
    progressStep: Long,
) {
    delay(60L)
    fragment.binding.topNaviBar.apply {
        val newProgress = baseProgress + progressStep
        if (newProgress != currentProgress) {
            currentProgress = newProgress
            needsRedraw = true
            applyProgress()
        }
    }
}
