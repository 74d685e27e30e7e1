package exit

import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity

/**
 * Runs after the news detail page's back interstitial ([sceneId]): the ad is done, so the page
 * leaves (reopening the news list when [isCallGoBack]).
 */
class BackAdAction(
    val activity: NewsDetailActivity,
    val sceneId: String,
    val isCallGoBack: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.interstitialShown = true
        activity.exitWithAd(isCallGoBack)
    }
}
