package news.list

import android.content.Context
import android.text.format.DateUtils
import androidx.room.util.performBlocking
import app.data.DatabaseQuery
import app.data.EntityInsertAdapter
import app.data.NewsArticle
import app.data.NewsRead
import app.util2.AppScope
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The news feed's shared bookkeeping: day keys, article times (publish times are in seconds), the
 * page whose ads may load, and the articles shown and opened in this run.
 */
object Formats {

    /** Day keys as stored under MMKV "opjxkucsRF" (the last today-in-history day opened). */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** Articles older than this are left out of the feeds. */
    private val MAX_AGE_MS = TimeUnit.DAYS.toMillis(7)

    /** The category id of the news page on screen; its feed is the only one that loads ads. */
    @JvmStatic
    var selectedItemId: Long = 0L

    /** Another name for [selectedItemId], read by the feed adapter. */
    val refreshStamp: Long
        get() = selectedItemId

    /** The category whose feed is cached under "VjIEytJkpN": the default feed (0). */
    var cacheStamp: Long = 0L

    /** When a page of the default feed was last saved (ms), 0 before the first. */
    var lastTime: Long = 0L

    private val shownIds = LinkedHashSet<Long>()
    private val openedIds = LinkedHashSet<Long>()
    private val viewedUrls = LinkedHashSet<String>()

    @JvmStatic
    fun today(): String = synchronized(dateFormat) { dateFormat.format(Date()) }

    @JvmStatic
    fun todayKey(): String = today()

    @JvmStatic
    fun defaultKey(): String = today()

    /** "5 minutes ago" style text for a publish time in seconds. */
    @JvmStatic
    fun formatTime(publishTime: Long, context: Context): String {
        val millis = TimeUnit.SECONDS.toMillis(publishTime)
        val now = System.currentTimeMillis()
        if (millis <= 0L) return ""
        return DateUtils.getRelativeTimeSpanString(
            minOf(millis, now), now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    }

    @JvmStatic
    fun formatRelative(publishTime: Long, context: Context): String = formatTime(publishTime, context)

    /** True when an article published at [publishTime] (seconds) is too old to list. */
    @JvmStatic
    fun isOutdated(publishTime: Long): Boolean =
        System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(publishTime) > MAX_AGE_MS

    @JvmStatic
    fun isHidden(publishTime: Long): Boolean = isOutdated(publishTime)

    /** Rows without a link can't be opened, so they are left out. */
    @JvmStatic
    fun isExcluded(url: String?): Boolean = url.isNullOrBlank()

    /** Notes the articles of a page that is about to be shown; those opened before (news_read) show as read. */
    @JvmStatic
    fun logNews(list: List<NewsArticle>) {
        synchronized(shownIds) { list.forEach { shownIds.add(it.newsId) } }
        runCatching {
            val db = BrowserDB.getInstance()
            list.forEach { if (!it.read && performBlocking(db, true, false, DatabaseQuery(it.newsId, 8)) != null) it.markRead(true) }
        }
    }

    @JvmStatic
    fun record(list: List<NewsArticle>) = logNews(list)

    /** Notes a saved page of the default feed. */
    @JvmStatic
    fun save(list: List<NewsArticle>) {
        logNews(list)
        lastTime = System.currentTimeMillis()
    }

    /** Notes an article that is being opened, in news_read too. */
    @JvmStatic
    fun record(id: Long) {
        synchronized(openedIds) { openedIds.add(id) }
        AppScope.launch {
            performBlocking(BrowserDB.getInstance(), false, true) { EntityInsertAdapter(10).insert(it, NewsRead().apply { newsId = id }) }
        }
    }

    @JvmStatic
    fun markOpened(id: Long) = record(id)

    @JvmStatic
    fun markViewed(url: String?) {
        if (url != null) synchronized(viewedUrls) { viewedUrls.add(url) }
    }

    @JvmStatic
    fun isOpened(id: Long): Boolean = synchronized(openedIds) { id in openedIds }
}
