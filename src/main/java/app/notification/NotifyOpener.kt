package app.notification

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import cleaner.CleanLauncher
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryListActivity
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import com.web.devbroodyy.max.browser.ui.task.TaskActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import flow.EndFlowSource
import org.json.JSONObject

/**
 * Opens the screen a notification tap names. StartActivity hands the tap's extras
 * (NotificationHelper.KEY_NOTIFY_TYPE) on to the main screen, which calls [open] once it is up:
 * the junk cleaner for the clean pushes and the status notification's storage/junk/clean buttons,
 * the process screen for the boost pushes and the memory button, the QR scanner for the "Scan"
 * launcher shortcut, weather, search, downloads, "today in history" and a news push's article
 * (its KEY_NOTIFY_OTHER). Other types (private browsing) stay on the main screen.
 */
object NotifyOpener {

    /** Opens the screen for [intent]'s KEY_NOTIFY_TYPE; false when it names none. */
    @JvmStatic
    fun open(activity: AppCompatActivity, intent: Intent?): Boolean {
        val type = intent?.getIntExtra(NotificationHelper.KEY_NOTIFY_TYPE, 0) ?: 0
        val target: Class<*> = when (type) {
            NotificationHelper.TYPE_UNINSTALL, NotificationHelper.TYPE_CLEAN, NotificationHelper.TYPE_DAILY_REPORT,
            NotificationHelper.TYPE_INSTALL, NotificationHelper.ACTION_CLEAN_JUNK, NotificationHelper.ACTION_CLEAN_LARGE,
            NotificationHelper.ACTION_CLOUD_CLEAR, NotificationHelper.ACTION_FAST_CLEAR -> {
                CleanLauncher.launch(activity, EndFlowSource.HOME_NAVI)
                return true
            }
            // The launcher's "Scan" shortcut names the process type from the shortcut source.
            NotificationHelper.TYPE_PROCESS, NotificationHelper.TYPE_BOOST_HOME, NotificationHelper.ACTION_CLEAN_BOOST,
            NotificationHelper.ACTION_CLEAN_MEMORY -> if (type == NotificationHelper.TYPE_PROCESS &&
                intent?.getIntExtra(NotificationHelper.KEY_NOTIFY_FROM, 0) == NotificationHelper.SOURCE_3D_TOUCH
            ) FocusActivity::class.java else TaskActivity::class.java
            NotificationHelper.TYPE_WEATHER -> WeatherActivity::class.java
            NotificationHelper.TYPE_SEARCH -> SearchActivity::class.java
            NotificationHelper.TYPE_DOWNLOAD, NotificationHelper.TYPE_14 -> DownloadListActivity::class.java
            NotificationHelper.TYPE_NEWS_HISTORY -> TodayHistoryListActivity::class.java
            NotificationHelper.TYPE_NEWS -> NewsDetailActivity::class.java
            else -> return false
        }
        val open = Intent(activity, target)
        if (type == NotificationHelper.TYPE_NEWS) {
            // The push carries the article as {"first": id, "second": url} (PushNewsNotifier).
            val article = runCatching {
                JSONObject(intent?.getStringExtra(NotificationHelper.KEY_NOTIFY_OTHER) ?: "")
            }.getOrNull() ?: return false
            open.putExtra("CHnPgtxJPy", article.optLong("first", -1L))
            article.optString("second").takeIf { it.isNotEmpty() }?.let { open.putExtra("xkTNyEMonr", it) }
        }
        if (target == TaskActivity::class.java) open.putExtra("MQOPjGlNOj", false)
        activity.startActivity(open)
        return true
    }
}
