package navigation

import android.app.Activity
import android.content.Intent
import com.web.devbroodyy.max.browser.ui.download.DownloadHelpActivity

/** Screens of the download feature opened from elsewhere (the deeplink dialog's download card). */
object DownloadNavigator {

    /** The "how to download" guide. */
    @JvmStatic
    fun openDownloadHelp(activity: Activity) {
        activity.startActivity(Intent(activity, DownloadHelpActivity::class.java))
    }
}
