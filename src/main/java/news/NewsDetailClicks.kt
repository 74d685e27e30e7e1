package news

import android.content.Intent
import android.view.View
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity

/**
 * Taps on the news detail page: 0 the More button (on to the news list), 1 retry after a failed
 * load, 2 back, 3 home (the app's start screen), 4 the menu.
 */
class NewsDetailClicks(val activity: NewsDetailActivity, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.exitWithAd(true)
            1 -> activity.loadContent()
            2 -> activity.onBackPressed()
            3 -> {
                val home = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                if (home != null) {
                    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(home)
                }
                activity.finish()
            }
            else -> {
                val popup = activity.moreMenu ?: NewsMorePopup(activity).also { activity.moreMenu = it }
                if (!popup.isShowing) popup.showAsDropDown(view)
            }
        }
    }
}
