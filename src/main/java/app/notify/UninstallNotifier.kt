/*
 * Builds the uninstall push notification along the same path as the boost one.
 * createUninstallNotification inflates small, big and content RemoteViews and adjusts icon
 * visibility and padding by SDK level and isMiui. It then passes each layout to fillUninstallViews
 * for the bold title, content text, icon, action label and click intent. The layouts are packed
 * into a NotificationPayload in small, big, content order, and a show event tagged uninstall is
 * reported. Here the text is fixed: there is no app count and no random title, and no push time is
 * stored.
 */
package app.notify

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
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
import com.web.devbroodyy.max.browser.R

object UninstallNotifier {
    /**
     * Fills one layout with fixed strings. The title gets a bold span over its whole length, while
     * the content text stays plain.
     */
    @JvmStatic
    fun fillUninstallViews(context: Context, notifyId: Int, rv: RemoteViews) {
        if (ColorUtils.isSupported()) {
            ColorUtils.getInstance(context).applyTitleColor(rv, R.id.name_site)
            ColorUtils.getInstance(context).applyContentColor(rv, R.id.duration_text)
        }
        // RemoteViews applies its actions in order. If applyTitleColor also set a text color on
        // name_site, this later color is the one that shows.
        rv.setTextColor(R.id.name_site, context.getColor(R.color.notify_highlight_text))
        val titleText = SpannableString(context.getString(R.string.uninstall_push_title))
        titleText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            titleText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        rv.setTextViewText(R.id.name_site, titleText)
        rv.setTextViewText(R.id.duration_text, context.getString(R.string.uninstall_push_content))
        rv.setImageViewResource(R.id.icon_image, R.mipmap.noti_uninstall_icon)
        val actionText = context.getString(R.string.uninstall_push_action)
        rv.setTextViewText(R.id.text_view_3, actionText)
        // Uses TYPE_UNINSTALL with the same id and REQUEST_CODE_OFFSET pairing as the boost
        // intent.
        val pendingIntent = NotificationHelper.createPendingIntent(
            NotificationHelper.TYPE_UNINSTALL,
            0,
            notifyId,
            notifyId + NotificationHelper.REQUEST_CODE_OFFSET
        )
        rv.setOnClickPendingIntent(R.id.linear_layout_2, pendingIntent)
    }

    suspend fun createUninstallNotification(): NotificationPayload {
        val baseApp = BaseApplication.instance
        val ctx = AppContext.getUiContext()
        val bigView = RemoteViews(ctx.packageName, R.layout.notify_uninstall_big)
        val contentView = RemoteViews(ctx.packageName, R.layout.notify_push_content)
        val smallView = RemoteViews(ctx.packageName, R.layout.notify_uninstall_small)
        val notifyId = NotificationHelper.UNINSTALL_NOTIFY_ID
        // On SDK 33 and up without isMiui, the icon is hidden in big and small only.
        if (Build.VERSION.SDK_INT >= 33 && !SystemPropertyReader.isMiui) {
            bigView.setViewVisibility(R.id.icon_image, View.GONE)
            smallView.setViewVisibility(R.id.icon_image, View.GONE)
        }
        // The first branch styles and unpads only the content view. The else pads only big and
        // small with AdLoader.notificationPadding.
        if (Build.VERSION.SDK_INT >= 31 && !SystemPropertyReader.isMiui) {
            contentView.setViewVisibility(R.id.relative_layout_12, View.GONE)
            RemoteViewStyler.applyCompactStyle(contentView)
            contentView.setViewPadding(R.id.linear_layout_2, 0, 0, 0, 0)
        } else {
            val pad = AdLoader.notificationPadding
            bigView.setViewPadding(R.id.linear_layout_2, pad, 0, pad, 0)
            smallView.setViewPadding(R.id.linear_layout_2, pad, 0, pad, 0)
        }
        // The small title is 14dp and the content title 16dp. The big view keeps the size from its
        // layout.
        smallView.setTextViewTextSize(R.id.name_site, TypedValue.COMPLEX_UNIT_DIP, 14.0f)
        contentView.setTextViewTextSize(R.id.name_site, TypedValue.COMPLEX_UNIT_DIP, 16.0f)
        contentView.setImageViewResource(R.id.image_view_14, R.drawable.uninstall_notify_icon)
        fillUninstallViews(ctx, notifyId, smallView)
        fillUninstallViews(ctx, notifyId, bigView)
        fillUninstallViews(ctx, notifyId, contentView)
        // A middle dot plus the current time, set only on the content view after it is filled.
        val timeText = "\u00b7" + NotificationHelper.TIME_FORMAT.format(Date())
        contentView.setTextViewText(R.id.time_text, timeText)
        val tickerTitle = ctx.getString(R.string.uninstall_push_ticker)
        val payload = NotificationPayload(
            notifyId = notifyId,
            tickerTitle = tickerTitle,
            remoteViews = arrayListOf(smallView, bigView, contentView),
            vibrationPattern = null,
            smallIconRes = R.drawable.uninstall_notify_icon
        )
        // Reported under the uninstall tag to both the event logger and the HTTP report, each time
        // a payload is built.
        EventReporter.logEventWithArg("ZB_push_show", "uninstall")
        HttpRequestBuilder.report(EventReporter.requestHeaders, "uninstall")
        return payload
    }
}
