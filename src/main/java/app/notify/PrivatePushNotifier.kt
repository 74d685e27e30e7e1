/*
 * Builds the notification for the ad and tracker blocking summary. It adds up blocked ads and
 * trackers, inflates three RemoteViews layouts and adjusts their image visibility and button
 * padding by Android version and MIUI. It then fills each layout with the same texts and button
 * intent through fillPrivateRemoteView and wraps them in a NotificationPayload. Before returning,
 * it logs a "private" show event and stores the push time under "LAST_PRIVATE_PUSH".
 */
package app.notify

import app.analytics3.EventReporter
import app.notification.NotificationHelper
import app.notification.NotificationPayload
import app.adid.SystemPropertyReader
import app.core.AppContext
import app.net.HttpRequestBuilder
import app.stats.BlockStatsRepository
import app.theme.ColorUtils
import app.util2.AdLoader
import app.util2.MmkvStore
import app.widget.RemoteViewsHelper
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.web.devbroodyy.max.browser.R
import java.util.Date

object PrivatePushNotifier {
    /**
     * Twelve dp converted to pixels once, when the object is first used; it becomes the side
     * padding of the button on Android below 12 or on MIUI.
     */
    val padding: Int = AdLoader.dp(12)

    fun fillPrivateRemoteView(
        appContext: Context,
        notifyId: Int,
        total_block: Long,
        idx: Int,
        r: RemoteViews
    ) {
        if (ColorUtils.isEnabled()) ColorUtils.getInstance(appContext).applyTextColor(r, R.id.desc)
        r.setViewVisibility(R.id.desc, View.VISIBLE)
        // The count is the ads-plus-trackers total from buildPrivatePush, passed as text into the
        // string resource; 30 ads and 12 trackers give "42".
        r.setTextViewText(R.id.desc, appContext.getString(R.string.had_blocked_adAndTrace, total_block.toString()))
        r.setTextViewText(R.id.title, appContext.getString(R.string.checking_for_fast))
        r.setImageViewResource(R.id.newsImage, R.mipmap.vault_bg)
        r.setTextViewText(R.id.btnText, appContext.getString(R.string.now_checking))
        r.setOnClickPendingIntent(
            R.id.btn, NotificationHelper.createActivityPendingIntent(
                NotificationHelper.TYPE_PRIVATE,
                0, notifyId, NotificationHelper.REQUEST_CODE_BASE + notifyId
            )
        )
        // Only the layout filled with idx 2 shows a time stamp, prefixed with "·";
        // buildPrivatePush passes 2 only for the private_1 layout.
        if (idx == 2) {
            val d_str = "·" + NotificationHelper.TIME_FORMAT.format(Date())
            r.setTextViewText(R.id.time, d_str)
        }
    }

    suspend fun buildPrivatePush(): NotificationPayload? {
        val stats = BlockStatsRepository.getStats(0)
        // Long addition of the two counters gives the single number shown in every layout.
        val total_block = stats.adsBlocked + stats.trackersBlocked

        val notifyId = NotificationHelper.NOTIFY_ID_PRIVATE

        val context = AppContext.getContext()

        // Index 0 holds style_private_2, index 1 style_private_1 and index 2 style_private_3; the
        // calls below refer to the layouts by these indexes.
        val views = arrayOf<RemoteViews?>(
            RemoteViews(context.packageName, R.layout.notification_style_private_2),
            RemoteViews(context.packageName, R.layout.notification_style_private_1),
            RemoteViews(context.packageName, R.layout.notification_style_private_3)
        )

        // On Android 13 and later, except MIUI, the picture is hidden in the private_2 and
        // private_3 layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !SystemPropertyReader.isMiui) {
            views[0]?.setViewVisibility(R.id.newsImage, View.GONE)
            views[2]?.setViewVisibility(R.id.newsImage, View.GONE)
        }
        // On Android 12 and later, except MIUI, the private_1 layout drops its app info row, takes
        // the system style and loses its button padding. Otherwise the other two layouts get the
        // 12 dp side padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !SystemPropertyReader.isMiui) {
            views[1]?.setViewVisibility(R.id.appInfo, View.GONE)
            views[1]?.let { RemoteViewsHelper.applySystemStyle(it) }
            views[1]?.setViewPadding(R.id.btn, 0, 0, 0, 0)
        } else {
            views[0]?.setViewPadding(R.id.btn, padding, 0, padding, 0)
            views[2]?.setViewPadding(R.id.btn, padding, 0, padding, 0)
        }
        views[1]?.setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, 16f)
        val appContext = AppContext.getContext()
        // The idx values 0, 1 and 2 go to views[2], views[0] and views[1], and the payload list
        // below uses that same order.
        fillPrivateRemoteView(appContext, notifyId, total_block, 0, views[2]!!)
        fillPrivateRemoteView(appContext, notifyId, total_block, 1, views[0]!!)
        fillPrivateRemoteView(appContext, notifyId, total_block, 2, views[1]!!)
        val notify_d = NotificationPayload(notifyId, context.getString(R.string.checking_for_fast),
            arrayListOf(views[2]!!, views[0]!!, views[1]!!),
            null, R.drawable.ic_notification)

        // The show event is reported before the payload is returned, so it is counted even if the
        // caller never posts the notification.
        EventReporter.logEventWithArg("ZB_push_show", "private")
        HttpRequestBuilder.sendEvent(
            EventReporter.requestHeaders, "private"
        )

        // The timestamp is written last, as the value first and the key second.
        MmkvStore.put(System.currentTimeMillis(), "LAST_PRIVATE_PUSH")
        return notify_d
    }
}
