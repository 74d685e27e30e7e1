package Aa

import android.content.Context
import android.content.Intent
import android.view.View
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.BookmarkActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity

/**
 * Taps on the home page's header, by [kind]: 3 "more news" opens the news list, 4 the weather
 * card opens the weather page, 5 and 6 the first two entries open the downloads and the
 * bookmarks.
 */
class ContextClickAction(private val context: Context, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        val target = when (kind) {
            3 -> NewsListActivity::class.java
            4 -> WeatherActivity::class.java
            5 -> DownloadListActivity::class.java
            else -> BookmarkActivity::class.java
        }
        context.startActivity(Intent(context, target))
        return Unit
    }
}
