package app.startup2

import com.web.devbroodyy.max.browser.databinding.ActivityStartBinding
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import kotlinx.coroutines.delay

class StartFadeInCoroutine(
    private val activity: StartActivity,
    private val isReturningUser: Boolean
) {
    /**
     * Each view is set to alpha 1 with no offset at cumulative times of 800, 1300, 1700 and 2300
     * ms, and then the follow-up is posted.
     */
    suspend fun run() {
        delay(800L)
        (activity.getBinding() as ActivityStartBinding).fadeInFirst.setAlpha(1.0f)
        (activity.getBinding() as ActivityStartBinding).fadeInFirst.setTranslationY(0.0f)
        delay(500L)
        (activity.getBinding() as ActivityStartBinding).fadeInSecond.setAlpha(1.0f)
        (activity.getBinding() as ActivityStartBinding).fadeInSecond.setTranslationY(0.0f)
        delay(400L)
        (activity.getBinding() as ActivityStartBinding).fadeInThird.setAlpha(1.0f)
        (activity.getBinding() as ActivityStartBinding).fadeInThird.setTranslationY(0.0f)
        delay(600L)
        (activity.getBinding() as ActivityStartBinding).fadeInLast.setAlpha(1.0f)
        (activity.getBinding() as ActivityStartBinding).fadeInLast.setTranslationY(0.0f)
        activity.postAction(CacheEntry(activity, isReturningUser, 1))
    }
}
