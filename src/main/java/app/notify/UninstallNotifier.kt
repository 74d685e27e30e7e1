package app.notify

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import app.adid.SystemPropertyReader
import app.analytics3.EventReporter
import app.notification.NotificationHelper
import app.notification.NotificationPayload
import app.util2.AdLoader
import app.widget.RemoteViewStyler
import app.http.HttpRequestBuilder
import com.web.devbroodyy.max.browser.BaseApplication
import app.theme.ColorUtils
import app.context.AppContext
import java.util.Date

/**
 * Builds the uninstall notification's small, big and content layouts and reports it as shown.
 */
object UninstallNotifier {
    /**
     * Fills one layout. It is called once for each of the three layouts so they share title, text,
     * icon and click intent.
     */
    @JvmStatic
    fun fillUninstallViews(context: Context, notifyId: Int, rv: RemoteViews) {
        if (ColorUtils.isSupported()) {
            ColorUtils.getInstance(context).applyTitleColor(rv, 2131364193)
            ColorUtils.getInstance(context).applyContentColor(rv, 2131364194)
        }
        // Set after the ColorUtils colouring. RemoteViews applies its actions in order, so this
        // title colour replaces any colour set above.
        rv.setTextColor(2131364193, context.getColor(2131100663))
        val titleText = SpannableString(context.getString(2131951910))
        // Bolds the whole title. An empty string gives a zero-length span.
        titleText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            titleText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        rv.setTextViewText(2131364193, titleText)
        rv.setTextViewText(2131364194, context.getString(2131951909))
        rv.setImageViewResource(2131363174, 2131755044)
        val actionText = context.getString(2131952046)
        rv.setTextViewText(2131362416, actionText)
        val pendingIntent = NotificationHelper.createPendingIntent(
            NotificationHelper.TYPE_UNINSTALL,
            0,
            notifyId,
            notifyId + NotificationHelper.REQUEST_CODE_OFFSET
        )
        rv.setOnClickPendingIntent(2131362347, pendingIntent)
    }

    suspend fun createUninstallNotification(): NotificationPayload {
        val baseApp = BaseApplication.instance
        val ctx = AppContext.getUiContext()
        val bigView = RemoteViews(ctx.packageName, 2131559180)
        val contentView = RemoteViews(ctx.packageName, 2131559182)
        val smallView = RemoteViews(ctx.packageName, 2131559179)
        val notifyId = NotificationHelper.UNINSTALL_NOTIFY_ID
        if (Build.VERSION.SDK_INT >= 33 && !SystemPropertyReader.isMiui) {
            bigView.setViewVisibility(2131363174, View.GONE)
            smallView.setViewVisibility(2131363174, View.GONE)
        }
        if (Build.VERSION.SDK_INT >= 31 && !SystemPropertyReader.isMiui) {
            contentView.setViewVisibility(2131363860, View.GONE)
            RemoteViewStyler.applyCompactStyle(contentView)
            contentView.setViewPadding(2131362347, 0, 0, 0, 0)
        } else {
            val pad = AdLoader.notificationPadding
            bigView.setViewPadding(2131362347, pad, 0, pad, 0)
            smallView.setViewPadding(2131362347, pad, 0, pad, 0)
        }
        // Only the small layout uses 14 sp for the title and the content layout uses 16 sp. The
        // big layout keeps its own size.
        smallView.setTextViewTextSize(2131364193, 1, 14.0f)
        contentView.setTextViewTextSize(2131364193, 1, 16.0f)
        contentView.setImageViewResource(2131363196, 2131232056)
        fillUninstallViews(ctx, notifyId, smallView)
        fillUninstallViews(ctx, notifyId, bigView)
        fillUninstallViews(ctx, notifyId, contentView)
        val timeText = "\u00b7" + NotificationHelper.TIME_FORMAT.format(Date())
        contentView.setTextViewText(2131364373, timeText)
        val tickerTitle = ctx.getString(2131951911)
        val payload = NotificationPayload(
            notifyId = notifyId,
            tickerTitle = tickerTitle,
            remoteViews = arrayListOf(smallView, bigView, contentView),
            vibrationPattern = null,
            smallIconRes = 2131232056
        )
        // Reported when the payload is built, before the caller posts it.
        EventReporter.logEventWithArg("ZB_push_show", "uninstall")
        HttpRequestBuilder.report(EventReporter.requestHeaders, "uninstall")
        return payload
    }
}
