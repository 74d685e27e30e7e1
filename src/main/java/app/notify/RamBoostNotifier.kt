/*
 * Builds the notification that reports how much RAM is in use. buildRamBoostPush first calls
 * NotificationHelper2.checkAndRefresh. It then turns available and total RAM into a used
 * percentage and inflates three layouts, adjusting their image and padding by Android version and
 * MIUI. Each layout gets a title with the percentage in bold, a progress bar and a boost button
 * through fillProgressRemoteView. The payload follows, then the push time is stored and a
 * "boosthome" show event is sent.
 */
package app.notify

import app.analytics3.EventReporter
import app.notification.NotificationHelper
import app.notification.NotificationHelper2
import app.notification.NotificationPayload
import app.adid.SystemPropertyReader
import app.core.AppContext
import app.net.HttpRequestBuilder
import app.theme.ColorUtils
import app.util2.AdLoader
import app.util2.MmkvStore
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.web.devbroodyy.max.browser.R

object RamBoostNotifier {
    /**
     * The title comes from a string resource with the percentage inserted. The bold span is
     * applied only where the exact "N%" text is found; otherwise the title stays plain.
     */
    fun fillProgressRemoteView(
        appContext: Context,
        notifyId: Int,
        percent: Int,
        r: RemoteViews
    ) {
        if (ColorUtils.isEnabled()) ColorUtils.getInstance(appContext).applyTitleColor(r, R.id.title)
        var n = percent.toString() + "%"
        var text = appContext.getString(R.string.have_memory_not_useful, n)

        val span = SpannableString(text)
        // Make the percentage bold inside the title
        val start = text.indexOf(n)
        // For percent 63, n is "63%", and the span covers those three characters at the place
        // where they occur in the title.
        if (start != -1) {
            val end = start + n.length
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        r.setTextViewText(R.id.title, span)
        // The progress bar's maximum is 100, so percent is used directly as its position.
        r.setProgressBar(R.id.progress, 100, percent, false)

        r.setImageViewResource(R.id.newsImage, R.mipmap.ram_bg)
        r.setTextViewText(R.id.btnText, appContext.getString(R.string.boost_now))
        r.setOnClickPendingIntent(
            R.id.btn, NotificationHelper.createActivityPendingIntent(
                NotificationHelper.TYPE_BOOST_HOME,
                0, notifyId, NotificationHelper.REQUEST_CODE_BASE + notifyId
            )
        )
    }

    suspend fun buildRamBoostPush(): NotificationPayload {
        // This call runs before any memory figures are read.
        NotificationHelper2.checkAndRefresh("RamNotifyBuilder-create", true)
        val memory_available = app.notification.MemoryStats.availableRam(AppContext.getApplication())
        val memory_total = app.notification.MemoryStats.totalRam()
        // Used share is one minus the available fraction. With 3 GB free of 8 GB, that is 1 −
        // 0.375 = 0.625, and toInt truncates it to 62.
        val used_ratio = 1.0f - (memory_available.toFloat() / memory_total.toFloat())
        var percent = (used_ratio * 100).toInt()

        val notifyId = NotificationHelper.NOTIFY_ID_RAM

        val context = AppContext.getContext()

        // Indexes 0 and 2 both use the ram_1 layout. Index 2 is set apart below by the circle
        // image and a 16 dip title, while index 1 uses ram_2.
        val views = arrayOf(
            RemoteViews(context.packageName, R.layout.notification_style_ram_1),
            RemoteViews(context.packageName, R.layout.notification_style_ram_2),
            RemoteViews(context.packageName, R.layout.notification_style_ram_1)
        )

        // On Android 13 and later, except MIUI, the picture is hidden in the first two layouts and
        // kept visible in the third.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !SystemPropertyReader.isMiui) {
            views[0].setViewVisibility(R.id.newsImage, View.GONE)
            views[1].setViewVisibility(R.id.newsImage, View.GONE)
            views[2].setViewVisibility(R.id.newsImage, View.VISIBLE)
        }

        // On Android below 12 or on MIUI, every layout's button gets side padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || SystemPropertyReader.isMiui) {
            val padding = AdLoader.notifyPadding
            views[0].setViewPadding(R.id.btn, padding, 0, padding, 0)
            views[1].setViewPadding(R.id.btn, padding, 0, padding, 0)
            views[2].setViewPadding(R.id.btn, padding, 0, padding, 0)
        }

        views[2].setImageViewResource(R.id.circle, R.drawable.progress_bar_normal)
        views[2].setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, 16f)
        fillProgressRemoteView(context, notifyId, percent, views[1])
        fillProgressRemoteView(context, notifyId, percent, views[0])
        fillProgressRemoteView(context, notifyId, percent, views[2])
        // The payload title is built again as plain text without the bold span, using the same
        // string resource.
        val n = percent.toString() + "%"
        val text = context.getString(R.string.have_memory_not_useful, n)

        // The list order views[1], views[0], views[2] matches the order in which they were filled.
        val notify_d = NotificationPayload(notifyId, text,
            arrayListOf(views[1], views[0], views[2]),
            null, R.mipmap.app_icon_notification)

        // Unlike the other builders, this one stores its timestamp before reporting the show
        // event.
        MmkvStore.put(System.currentTimeMillis(), "LAST_RAM_PUSH")
        EventReporter.logEventWithArg("ZB_push_show", "boosthome")
        HttpRequestBuilder.sendEvent(
            EventReporter.requestHeaders, "boosthome")
        return notify_d
    }
}
