/*
 * After 200 ms, saves a screenshot of the visible home page as defaultHome in the app's files
 * directory; a hidden home view or a failed capture clears homeLoaded instead, and save errors are
 * swallowed.
 */
package app.browser.actions

import android.view.View
import core.AppContext
import app.util2.DeepLinkParser
import kotlinx.coroutines.delay

suspend fun delayedHomeThumbnailSave(fragment: WebFragment) {
    delay(200L)

    val binding = fragment.binding

    if (binding.webHomeView.visibility != View.VISIBLE) {
        fragment.homeLoaded = false
        return
    }

    val bitmap = fragment.captureScreenshot() ?: run {
        fragment.homeLoaded = false
        return
    }

    runCatching {
        DeepLinkParser.saveBitmap(
            bitmap,
            AppContext.context().filesDir.absolutePath,
            "defaultHome"
        )
    }
}
