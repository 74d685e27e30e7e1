/*
 * Reveals the start screen's four fade-in views one after another, snapping each to full opacity
 * and zero vertical offset. It then posts a CacheEntry with code 1 to the start activity.
 */
package app.startup2

import com.web.devbroodyy.max.browser.databinding.ActivityStartBinding
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

class StartFadeInCoroutine(
    private val activity: StartActivity,
    private val isReturningUser: Boolean
) {
    suspend fun run() {
        CoroutineLauncher.delay(800L)
        (activity.binding as ActivityStartBinding).fadeInFirst.setAlpha(1.0f)
        (activity.binding as ActivityStartBinding).fadeInFirst.setTranslationY(0.0f)
        CoroutineLauncher.delay(500L)
        (activity.binding as ActivityStartBinding).fadeInSecond.setAlpha(1.0f)
        (activity.binding as ActivityStartBinding).fadeInSecond.setTranslationY(0.0f)
        CoroutineLauncher.delay(400L)
        (activity.binding as ActivityStartBinding).fadeInThird.setAlpha(1.0f)
        (activity.binding as ActivityStartBinding).fadeInThird.setTranslationY(0.0f)
        // The waits add up to 800 + 500 + 400 + 600 = 2300 ms before the last view appears.
        CoroutineLauncher.delay(600L)
        (activity.binding as ActivityStartBinding).fadeInLast.setAlpha(1.0f)
        (activity.binding as ActivityStartBinding).fadeInLast.setTranslationY(0.0f)
        // Posted only after all four views are shown; the returning-user flag is passed through
        // unchanged.
        activity.postAction(CacheEntry(activity, isReturningUser, 1))
    }
}
