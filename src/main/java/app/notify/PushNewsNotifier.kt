/*
 * Chooses one news article for a push notification and builds its payload. On the first call of a
 * new day it asks the history-today endpoint. Otherwise, or if that yields nothing, it takes the
 * next article from a queue stored in MMKV, or fetches recommendations when the queue is empty or
 * four hours have passed. IDs already pushed today are kept in shownNewsIds and persisted, so they
 * can be excluded from later fetches. The article image is loaded synchronously at three sizes and
 * put into three layouts, using history or news variants. The show event, the hour and the day are
 * recorded afterwards.
 */
package app.notify

import app.analytics3.EventReporter
import app.data.NewsArticle
import app.notification.NotificationHelper
import app.notification.NotificationPayload
import app.adid.SystemPropertyReader
import app.api.model.NewsRecommendRequest
import app.api.model.TrendRecordsResponse
import app.api.model.ApiClient
import app.api.model.HistoryTodayResponse
import app.common.DateFormats
import app.common.HistoryRepository
import app.core.AppContext
import app.font.FontLoader
import app.image.CornerTransformation
import app.net.HttpRequestBuilder
import app.net.RequestParams
import app.theme.ColorUtils
import app.util2.AdLoader
import app.util2.MmkvStore
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.web.devbroodyy.max.browser.R
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import kotlin.Pair

object PushNewsNotifier {
    /**
     * IDs pushed on the current day. They are restored at startup, cleared on a day change and
     * sent as the exclusion list of the recommend request.
     */
    val shownNewsIds = HashSet<Any?>()
    /**
     * Holds the bitmaps of the most recent push only.
     */
    val shownNews = ArrayList<Any?>()

    init {
        // The stored pool is restored only when its saved day-of-month equals today's. A parse
        // failure leaves the set empty.
        if (MmkvStore.getInt("PUSH_SHOWED_POOL_TIME", 0) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            val poolJson = MmkvStore.getString("PUSH_SHOWED_POOL", null)
            if (poolJson != null) {
                try {
                    val ids: Collection<Any?> = HistoryRepository.gson().fromJson(poolJson, ShownIdsTypeToken().type)
                    shownNewsIds.addAll(ids)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Fills one of the history layouts. idx 2 gets the description and a date drawn as a bitmap,
     * while the other indexes get the date as text and the app name as the description.
     */
    fun fillNewsRemoteView(
        appContext: Context,
        notifyId: Int,
        news: NewsArticle,
        idx: Int,
        bitmap: Bitmap?,
        r: RemoteViews
    ) {
        if (ColorUtils.isEnabled()) ColorUtils.getInstance(appContext).applyTitleColor(r, R.id.title)
        r.setTextViewText(R.id.title, news.title)
        if (idx == 2) {
            r.setTextViewText(R.id.desc, news.description)
        }
        if (bitmap != null && !bitmap.isRecycled) {
            r.setImageViewBitmap(R.id.newsImage, bitmap)
            // Clears the image background so it does not show around the loaded picture.
            r.setInt(R.id.newsImage, "setBackgroundColor", 0)
        } else {
            // When no usable bitmap exists, idx 1 falls back to default_icon and the other indexes
            // fall back to news_bg.
            if (idx == 1) {
                r.setImageViewResource(R.id.newsImage, R.drawable.default_icon)
            } else {
                r.setImageViewResource(R.id.newsImage, R.drawable.news_bg)
            }
        }
        if (idx == 2) {
            // publishTime is multiplied by 1000 because the formatter takes milliseconds, so the
            // value is treated as seconds.
            val dateStr = DateFormats.get("MM/dd").format(news.publishTime * 1000)
            val color = appContext.getColor(R.color.black)
            val textSize = AdLoader.dateTextSize
            var typeface: Typeface? = null
            // If the typeface cannot be created it stays null, and the text bitmap is drawn with
            // null passed as the typeface.
            try {
                typeface = Typeface.create("helvetica", Typeface.NORMAL)
            } catch (e: Exception) {
            }
            val dateBmp = NotificationPayload.createTextBitmap(dateStr, color, textSize, typeface, true)
            r.setImageViewBitmap(R.id.dateImage, dateBmp)
        } else {
            r.setTextViewText(R.id.date, DateFormats.get("MM/dd").format(news.publishTime * 1000))
            r.setTextViewText(R.id.desc, appContext.getString(R.string.app_name))
        }
        // The click intent carries the news id and url as JSON
        val intent = HistoryRepository.gson().toJson(Pair(news.id, news.url))
        r.setOnClickPendingIntent(
            R.id.btn, NotificationHelper.createPendingIntent(
                NotificationHelper.TYPE_NEWS_HISTORY,
                0, notifyId, NotificationHelper.REQUEST_CODE_BASE + notifyId, intent
            )
        )
    }

    /**
     * Fills one of the regular news layouts in the same way as fillNewsRemoteView, but with no
     * date. Instead it shows a badge for the article status.
     */
    fun fillCompactNewsRemoteView(
        appContext: Context,
        notifyId: Int,
        news: NewsArticle,
        idx: Int,
        bitmap: Bitmap?,
        r: RemoteViews
    ) {
        if (ColorUtils.isEnabled()) ColorUtils.getInstance(appContext).applyTitleColor(r, R.id.title)
        r.setTextViewText(R.id.title, news.title)
        if (idx == 2) {
            r.setTextViewText(R.id.desc, news.description)
        }
        if (bitmap != null && !bitmap.isRecycled) {
            r.setImageViewBitmap(R.id.newsImage, bitmap)
            r.setInt(R.id.newsImage, "setBackgroundColor", 0)
        } else {
            if (idx == 1) {
                r.setImageViewResource(R.id.newsImage, R.drawable.default_icon)
            } else {
                r.setImageViewResource(R.id.newsImage, R.drawable.news_bg)
            }
        }
        // Status 3 shows the hot image and status 4 shows the new image; any other status hides
        // the badge view.
        val isHot = news.status == 3
        val isNew = news.status == 4
        if (isHot || isNew) {
            r.setViewVisibility(R.id.hot, View.VISIBLE)
            r.setImageViewResource(R.id.hot, if (isHot) R.drawable.hot_image else R.drawable.news_status_new)
        } else {
            r.setViewVisibility(R.id.hot, View.GONE)
        }
        // The click intent carries the news id and url as JSON
        val intent = HistoryRepository.gson().toJson(Pair(news.id, news.url))
        r.setOnClickPendingIntent(
            R.id.btn, NotificationHelper.createPendingIntent(
                NotificationHelper.TYPE_NEWS,
                0, notifyId, NotificationHelper.REQUEST_CODE_BASE + notifyId, intent
            )
        )
    }

    /**
     * Returns null when no article can be found. Network calls and image loads are blocking, so
     * the caller has to run this off the main thread.
     */
    suspend fun buildNewsPush(): NotificationPayload? {
        var newNew = false
        val context = AppContext.getContext()
        var news: NewsArticle? = null
        try {
            val showedPoolTime = MmkvStore.getInt("PUSH_SHOWED_POOL_TIME", 0)
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // The first call on a new day of the month empties the in-memory and stored pools and
            // sets newNew, which routes this call to the history endpoint.
            if (showedPoolTime != currentDay) {// reset the pools when the day changes
                shownNewsIds.clear()
                MmkvStore.remove("PUSH_SHOWED_POOL")
                MmkvStore.remove("PUSH_NEWS_POOL")
                MmkvStore.put(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), "PUSH_SHOWED_POOL_TIME")
                newNew = true
            }
            // A recommend fetch becomes due once more than four hours (14,400,000 ms) have passed
            // since the last pull; for example, a pull five hours ago makes it true. It is never
            // due on the day-change call.
            val pullNews = !newNew && System.currentTimeMillis() - MmkvStore.getLong("LAST_PULL_NEWS", 0) > 4 * 60 * 60 * 1000L

            if (newNew) {
                val resp = ApiClient.getService().getHistoryToday(
                    RequestParams.build()).execute().body()
                if (resp != null && resp.code == 0 && resp.data != null) {
                    val historyToday: HistoryTodayResponse =
                        resp.data as HistoryTodayResponse
                    if (historyToday.news != null) {
                        news = (resp.data as HistoryTodayResponse).news
                    }
                }
            }

            if (news == null) {
                // From this point the regular news layouts are used, even on a day-change call
                // whose history request returned nothing.
                newNew = false
                news = pollNewsItem()
                // If a fetch is due and the response has items, its first item replaces the
                // article just taken from the queue. The queued item's ID still stays in the shown
                // set.
                if (pullNews || news == null) {
                    val resp = ApiClient.getService().getRecommendNews(NewsRecommendRequest(ArrayList(shownNewsIds.filterIsInstance<Long>()))).execute().body()
                    if (resp != null && resp.code == 0 && resp.data != null) {
                        val xRespose = (resp.data as TrendRecordsResponse)
                        if (xRespose.newsList != null) {
                            val newsList = xRespose.newsList
                            if (newsList != null && newsList.size > 0) {
                                // The first recommendation is shown and its ID recorded. The rest
                                // of the list replaces the stored queue, and LAST_PULL_NEWS moves
                                // forward only when the list is non-empty.
                                news = newsList[0]
                                shownNewsIds.add(newsList[0].id)
                                MmkvStore.put(HistoryRepository.gson().toJson(shownNewsIds), "PUSH_SHOWED_POOL")
                                MmkvStore.put(HistoryRepository.gson().toJson(newsList.subList(1, newsList.size)), "PUSH_NEWS_POOL")
                                MmkvStore.put(System.currentTimeMillis(), "LAST_PULL_NEWS")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }
        if (news == null) {
            return null
        }
        var b0: Bitmap? = null
        var b1: Bitmap? = null
        var b2: Bitmap? = null
        val density = AdLoader.getDisplayMetrics().density
        val imgUrl = news.imageUrl
        try {
            // Sizes are dp times density. At density 2.0, b0 is 688×360 and b1 and b2 are 188×128,
            // with b2 also getting rounded corners. A failure in this block skips the loads after
            // it.
            b0 = com.bumptech.glide.Glide.with(context).asBitmap().load(imgUrl)
                .override((344 * density).toInt(), (180 * density).toInt()).submit().get()
            b1 = com.bumptech.glide.Glide.with(context).asBitmap().load(imgUrl)
                .override((94 * density).toInt(), (64 * density).toInt()).submit().get()
            b2 = com.bumptech.glide.Glide.with(context).asBitmap().load(imgUrl)
                .override((94 * density).toInt(), (64 * density).toInt())
                .transform(CornerTransformation(AdLoader.cornerRadius)).submit()
                .get()
        } catch (e: Exception) {
        }
        // Retries only the two small images; a large image that failed stays null and its layout
        // falls back to a drawable.
        try {
            if (b1 == null) {
                b1 = com.bumptech.glide.Glide.with(context).asBitmap().load(imgUrl)
                    .override((94 * density).toInt(), (64 * density).toInt()).submit().get()
            }
            if (b2 == null) {
                b2 = com.bumptech.glide.Glide.with(context).asBitmap().load(imgUrl)
                    .override((94 * density).toInt(), (64 * density).toInt())
                    .transform(CornerTransformation(AdLoader.cornerRadius)).submit().get()
            }
        } catch (e: Exception) {
        }

        val rv0 = b0
        val rv1 = b1
        val rv2 = b2
        val newNewFlag = newNew
        val context1 = AppContext.getContext()
        val views: Array<RemoteViews>
        if (!newNewFlag) {
            views = arrayOf(
                RemoteViews(context1.packageName, R.layout.notification_style_news_2),
                RemoteViews(context1.packageName, R.layout.notification_style_news_1),
                RemoteViews(context1.packageName, R.layout.notification_style_news_3)
            )
        } else {
            views = arrayOf(
                RemoteViews(context1.packageName, R.layout.notification_style_history_2),
                RemoteViews(context1.packageName, R.layout.notification_style_history_1),
                RemoteViews(context1.packageName, R.layout.notification_style_history_3)
            )
        }
        val notifyId = NotificationHelper.NOTIFY_ID_NEWS
        // On Android below 12 or on MIUI, the buttons of the first two layouts get extra padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || SystemPropertyReader.isMiui) {
            val padding = AdLoader.notifyPadding
            views[0].setViewPadding(R.id.btn, 0, 0, padding, 0)
            views[1].setViewPadding(R.id.btn, padding, 0, padding, 0)
        }
        if (!newNewFlag) {
            // The small image goes to idx 0 (views[1]), the rounded image to idx 1 (views[0]) and
            // the large image to idx 2 (views[2]). The payload list below keeps this idx order.
            fillCompactNewsRemoteView(context1, notifyId, news, 0, rv1, views[1])
            fillCompactNewsRemoteView(context1, notifyId, news, 1, rv2, views[0])
            fillCompactNewsRemoteView(context1, notifyId, news, 2, rv0, views[2])
        } else {
            fillNewsRemoteView(context1, notifyId, news, 0, rv1, views[1])
            fillNewsRemoteView(context1, notifyId, news, 1, rv2, views[0])
            fillNewsRemoteView(context1, notifyId, news, 2, rv0, views[2])
        }
        val notify_d = NotificationPayload(notifyId, news.title ?: "",
            arrayListOf(views[1], views[0], views[2]),
            "news", R.drawable.laucher_logo_notify)

        // The event label tells history pushes apart from regular news pushes.
        var fromSource = "news"
        if (newNewFlag) {
            fromSource = "history"
        }
        EventReporter.logEventWithArg("ZB_push_show", fromSource)
        HttpRequestBuilder.sendEvent(
            EventReporter.requestHeaders, fromSource)

        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Only a single bit for the current hour is stored, replacing any earlier value; hour 14
        // stores 1 shl 14 = 16384.
        MmkvStore.put(1L shl hour, "PUSH_NEWS_HOUR_BIT")
        val date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        MmkvStore.put(date, "PUSH_NEWS_DATE")
        // The list is cleared on each push, so only the latest push's bitmaps stay referenced.
        shownNews.clear()
        if (rv0 != null) shownNews.add(rv0)
        if (rv1 != null) shownNews.add(rv1)
        if (rv2 != null) shownNews.add(rv2)
        return notify_d
    }

    /**
     * Takes the head of the stored queue, records its ID as shown and writes back the tail. It
     * returns null when there is no queue, the queue is empty or parsing fails, and a failed write
     * still returns the head.
     */
    fun pollNewsItem(): NewsArticle? {
        try {
            val poolJson = MmkvStore.getString("PUSH_NEWS_POOL", null) ?: return null
            val itemList: ArrayList<NewsArticle> = HistoryRepository.gson().fromJson(poolJson, NewsPoolTypeToken().type)
            return if (itemList.size > 0) {
                try {
                    shownNewsIds.add(itemList[0].id)
                    MmkvStore.put(HistoryRepository.gson().toJson(shownNewsIds), "PUSH_SHOWED_POOL")
                    MmkvStore.put(HistoryRepository.gson().toJson(itemList.subList(1, itemList.size)), "PUSH_NEWS_POOL")
                } catch (e: Exception) {
                }
                itemList[0]
            } else {
                null
            }
        } catch (e: Exception) {
        }
        return null
    }
}
