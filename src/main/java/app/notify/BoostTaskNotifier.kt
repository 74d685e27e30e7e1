/*
 * Builds the boost push notification. createBoostNotification counts installed apps, picks a title
 * resource at random, and inflates three RemoteViews layouts: small, big and content. It adjusts
 * those layouts by SDK level and the isMiui flag, then passes each one to fillBoostViews, which
 * writes the title, icon, action text and click intent. The three layouts go into a
 * NotificationPayload in small, big, content order. The same call also stores the push time under
 * LAST_TASK_PUSH and reports a show event before returning.
 */
package app.notify

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.adid.SystemPropertyReader
import app.analytics3.EventReporter
import app.notification.NotificationHelper
import app.notification.NotificationHelper2
import app.notification.NotificationPayload
import app.util2.AdLoader
import app.util2.MmkvStore
import app.widget.RemoteViewStyler
import app.http.HttpRequestBuilder
import com.web.devbroodyy.max.browser.BaseApplication
import app.theme.ColorUtils
import app.context.AppContext
import java.util.Date
import com.web.devbroodyy.max.browser.R

object BoostTaskNotifier {

    /**
     * Fills one layout and touches only the RemoteViews it is given, so it runs once per layout.
     * count matters only when pushTitleResId is boost_push_title_apps. notifyId is passed to the
     * pending intent twice, once as is and once with REQUEST_CODE_OFFSET added.
     */
    @JvmStatic
    fun fillBoostViews(
        context: Context,
        notifyId: Int,
        count: String,
        pushTitleResId: Int,
        remoteViews: RemoteViews
    ) {
        if (ColorUtils.isSupported()) {
            ColorUtils.getInstance(context).applyTitleColor(remoteViews, R.id.name_site)
        }

        // These two views are hidden on every layout passed in, whatever the device or SDK level.
        val miuiNameId = R.id.image_view_16
        remoteViews.setViewVisibility(miuiNameId, View.GONE)
        val miuiTextId = R.id.noti_miui_text
        remoteViews.setViewVisibility(miuiTextId, View.GONE)

        if (pushTitleResId == R.string.boost_push_title_apps) {
            // Highlight the app count inside the title
            val spannable = SpannableString(context.getString(R.string.boost_push_title_apps, count))
            // The search is case-sensitive and starts at 0. For count "12" in a title beginning
            // "12 ...", startIndex is 0 and the span covers 0 to 2. If the formatted title does
            // not contain count verbatim, no span is set and the title shows unstyled.
            val startIndex = spannable.indexOf(count, 0, false)
            if (startIndex != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.notify_highlight_text)),
                    startIndex,
                    startIndex + count.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            remoteViews.setTextViewText(R.id.name_site, spannable)
        } else {
            remoteViews.setTextViewText(
                R.id.name_site,
                SpannableString(context.getString(pushTitleResId))
            )
        }
        remoteViews.setImageViewResource(R.id.icon_image, R.mipmap.noti_boost_icon)
        remoteViews.setTextViewText(R.id.text_view_3, context.getString(R.string.boost_push_action))
        val pending = NotificationHelper.createPendingIntent(
            NotificationHelper.TYPE_PROCESS,
            0,
            notifyId,
            notifyId + NotificationHelper.REQUEST_CODE_OFFSET
        )
        // The click intent goes on linear_layout_2, the same view whose padding
        // createBoostNotification changes.
        remoteViews.setOnClickPendingIntent(R.id.linear_layout_2, pending)
    }

    suspend fun createBoostNotification(): NotificationPayload {
        NotificationHelper2.checkAndRefresh("TaskNotifyBuilder-create", true)
        val baseApp = BaseApplication.instance
        val ctx = AppContext.getContext()
        // Count installed non-system apps other than this one
        val countStr = try {
            val pm = ctx.packageManager
            val selfPkg = ctx.packageName
            val packages = pm.getInstalledPackages(0)
            var n = 0

            for (pi: PackageInfo in packages) {
                try {
                    if (pi.packageName != selfPkg) {
                        val ai: ApplicationInfo? = pi.applicationInfo
                        // An app counts only when neither FLAG_SYSTEM nor FLAG_STOPPED is set. For
                        // example, flags with only FLAG_STOPPED give a nonzero mask, so that app
                        // is skipped. Packages whose applicationInfo is null are skipped too.
                        if (ai != null && (ai.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_STOPPED)) == 0) {
                            n++
                        }
                    }
                } catch (_: Exception) {
                    // Ignore
                }
            }
            // Zero counted apps becomes an empty string, the same result as a failed query.
            if (n > 0) n.toString() else ""
        } catch (e: Throwable) {
            ""
        }
        // With no count, the apps title is left out, so no title ever needs a number it lacks.
        // Otherwise each of the four titles is equally likely.
        val pushTitleResId = if (countStr.isEmpty()) {
            val list = listOf(R.string.boost_push_title_speed, R.string.boost_push_title_slow, R.string.boost_push_title_memory)
            list.random()
        } else {
            val list = listOf(R.string.boost_push_title_speed, R.string.boost_push_title_apps, R.string.boost_push_title_slow, R.string.boost_push_title_memory)
            list.random()
        }

        val baseApp2 = BaseApplication.instance
        val ctx2 = AppContext.getUiContext()
        val notifyId = NotificationHelper.BOOST_NOTIFY_ID
        val bigLayout = RemoteViews(
            ctx2.packageName,
            R.layout.notify_boost_big
        )
        val contentLayout = RemoteViews(
            ctx2.packageName,
            R.layout.notify_push_content
        )
        val smallLayout = RemoteViews(
            ctx2.packageName,
            R.layout.notify_boost_small
        )

        // On SDK 33 and up without isMiui, the icon is hidden only in the big and small layouts.
        // The content layout keeps it.
        if (Build.VERSION.SDK_INT >= 33 && !SystemPropertyReader.isMiui) {
            bigLayout.setViewVisibility(R.id.icon_image, View.GONE)
            smallLayout.setViewVisibility(R.id.icon_image, View.GONE)
        }

        // The two branches change different layouts. The first styles only the content layout and
        // clears its padding. The else pads only big and small, left and right, with
        // AdLoader.notificationPadding.
        if (Build.VERSION.SDK_INT >= 31 && !SystemPropertyReader.isMiui) {
            contentLayout.setViewVisibility(R.id.relative_layout_12, View.GONE)
            RemoteViewStyler.applyCompactStyle(contentLayout)
            contentLayout.setViewPadding(R.id.linear_layout_2, 0, 0, 0, 0)
        } else {
            val pad = AdLoader.notificationPadding
            bigLayout.setViewPadding(R.id.linear_layout_2, pad, 0, pad, 0)
            smallLayout.setViewPadding(R.id.linear_layout_2, pad, 0, pad, 0)
        }

        contentLayout.setImageViewResource(R.id.image_view_14, R.drawable.boost_notify_icon)
        contentLayout.setTextViewTextSize(R.id.name_site, TypedValue.COMPLEX_UNIT_DIP, 16.0f)
        smallLayout.setTextViewTextSize(R.id.name_site, TypedValue.COMPLEX_UNIT_DIP, 16.0f)
        bigLayout.setTextViewTextSize(R.id.name_site, TypedValue.COMPLEX_UNIT_DIP, 16.0f)
        contentLayout.setViewVisibility(R.id.duration_text, View.GONE)
        // The text sizes set above stay in effect, because fillBoostViews sets text and color but
        // not size.
        fillBoostViews(ctx2, notifyId, countStr, pushTitleResId, smallLayout)
        fillBoostViews(ctx2, notifyId, countStr, pushTitleResId, bigLayout)
        fillBoostViews(ctx2, notifyId, countStr, pushTitleResId, contentLayout)
        // A middle dot followed by the formatted current time, shown only in the content layout.
        val timeStr = "\u00b7" + NotificationHelper.TIME_FORMAT.format(Date())
        contentLayout.setTextViewText(R.id.time_text, timeStr)
        val tickerTitle = ctx2.getString(R.string.boost_push_ticker)

        val payload = NotificationPayload(
            notifyId = notifyId,
            tickerTitle = tickerTitle,
            remoteViews = arrayListOf(smallLayout, bigLayout, contentLayout),
            vibrationPattern = null,
            smallIconRes = R.drawable.boost_notify_icon
        )
        val newsSwitch = MmkvStore.initialized
        val now = System.currentTimeMillis()
        // Records the current time in milliseconds as soon as the payload is built, before the
        // caller has shown anything.
        MmkvStore.put(now, "LAST_TASK_PUSH")
        // The same show is reported twice under the boostunlock tag: once to the event logger and
        // once through the HTTP report.
        EventReporter.logEventWithArg("ZB_push_show", "boostunlock")
        HttpRequestBuilder.report(EventReporter.requestHeaders, "boostunlock")
        return payload
    }
}
