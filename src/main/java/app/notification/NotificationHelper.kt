package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.analytics3.EventReporter
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What a notification opens. Every tap (a push, a button of the status notification, a download
 * notification, a launcher shortcut) opens StartActivity with the extras KEY_NOTIFY_TYPE (what to
 * open), KEY_NOTIFY_ID (the notification to cancel), KEY_NOTIFY_FROM (where the tap came from) and
 * KEY_NOTIFY_OTHER (a detail, such as a news item as JSON). StartActivity reads them, cancels the
 * notification and reports the click through [reportNotifyClick].
 */
object NotificationHelper {

    const val KEY_NOTIFY_TYPE = "KEY_NOTIFY_TYPE"
    const val KEY_NOTIFY_ID = "KEY_NOTIFY_ID"
    const val KEY_NOTIFY_FROM = "KEY_NOTIFY_FROM"
    const val KEY_NOTIFY_OTHER = "KEY_NOTIFY_OTHER"

    // What a tap opens (KEY_NOTIFY_TYPE). Values above 0: StartActivity treats > 0 as "from a
    // notification".
    const val TYPE_UNINSTALL = 1
    const val TYPE_PROCESS = 2
    const val TYPE_PRIVATE = 3
    const val TYPE_BOOST_HOME = 4
    const val TYPE_NEWS = 5
    const val TYPE_NEWS_HISTORY = 6
    const val TYPE_WEATHER = 7
    const val TYPE_DAILY_REPORT = 8
    const val TYPE_CLEAN = 9
    const val TYPE_INSTALL = 10
    const val TYPE_SEARCH = 11
    const val TYPE_REMOVE = 12
    const val TYPE_DOWNLOAD = 13
    /** The downloads list (download progress notifications). */
    const val TYPE_14 = 14
    const val DRAMA_PUSH_TYPE = 15
    /** The "remove" launcher shortcut: StartActivity marks the launch as a removal open. */
    const val NOTIFY_REMOVE_MACHINE = TYPE_REMOVE
    const val weatherPushType = TYPE_WEATHER

    // The buttons of the ongoing status notification (NotificationHelper2).
    const val ACTION_CLEAN_JUNK = 21
    const val ACTION_CLEAN_LARGE = 22
    const val ACTION_CLEAN_BOOST = 23
    const val ACTION_CLEAN_MEMORY = 24
    const val ACTION_CLOUD_CLEAR = 25
    const val ACTION_FAST_CLEAR = 26

    // Where a tap came from (KEY_NOTIFY_FROM); 0 is a push.
    const val ADS_JUNK_CLEAN = 1
    const val SOURCE_3D_TOUCH = 2

    // Notification ids.
    const val notifyId = 1001
    const val UNINSTALL_NOTIFY_ID = 1002
    const val BOOST_NOTIFY_ID = 1003
    const val NOTIFY_ID_PRIVATE = 1004
    const val NOTIFY_ID_RAM = 1005
    const val NOTIFY_ID_NEWS = 1006
    const val weatherNotifyId = 1007
    const val ID_NOTIFY_LOCAL_EXPRESS = 1010
    const val ID_NOTIFY_LOCAL_WEATHER = 1011
    const val ID_NOTIFY_LOCAL_TEMPERATURE = 1012
    const val ID_NOTIFY_LOCAL_INVOICE = 1013
    const val ID_NOTIFY_LOCAL_AQI = 1014
    const val ID_NOTIFY_LOCAL_HUMIDITY = 1015

    // PendingIntent request codes: each is a base plus the notification id, so that the intents
    // of different notifications do not replace each other.
    const val REQUEST_CODE_OFFSET = 10_000
    const val REQUEST_CODE_BASE = 20_000
    const val requestCodeOffset = 30_000
    const val JUNK_PENDING_INTENT_REQUEST_CODE = 40_000
    const val ADS_JUNK_CODE = 50_000

    /** The time shown in a push ("·HH:mm"). */
    @JvmField
    val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val context: Context get() = BaseApplication.instance

    /** Writes the notification extras onto [intent]. */
    @JvmStatic
    fun putIntentExtras(type: Int, from: Int, other: String?, intent: Intent) {
        intent.putExtra(KEY_NOTIFY_TYPE, type)
        intent.putExtra(KEY_NOTIFY_FROM, from)
        if (other != null) intent.putExtra(KEY_NOTIFY_OTHER, other)
    }

    private fun startIntent(type: Int, from: Int, notifyId: Int, other: String?): Intent =
        Intent(context, StartActivity::class.java).apply {
            action = "NOTIFY_ACTION_$type"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putIntentExtras(type, from, other, this)
            putExtra(KEY_NOTIFY_ID, notifyId)
        }

    private fun immutable(flags: Int) =
        if (Build.VERSION.SDK_INT >= 23) flags or PendingIntent.FLAG_IMMUTABLE else flags

    /** Opens StartActivity for [type]; [requestCode] keeps it apart from other notifications' intents. */
    @JvmStatic
    @JvmOverloads
    fun createPendingIntent(
        type: Int,
        from: Int,
        notifyId: Int,
        requestCode: Int = notifyId + REQUEST_CODE_OFFSET,
        other: String? = null
    ): PendingIntent = PendingIntent.getActivity(
        context,
        requestCode,
        startIntent(type, from, notifyId, other),
        immutable(PendingIntent.FLAG_UPDATE_CURRENT)
    )

    /** As [createPendingIntent], for a button inside a push that opens a screen of the app. */
    @JvmStatic
    @JvmOverloads
    fun createActivityPendingIntent(
        type: Int,
        from: Int,
        notifyId: Int,
        requestCode: Int = notifyId + REQUEST_CODE_BASE,
        other: String? = null
    ): PendingIntent = createPendingIntent(type, from, notifyId, requestCode, other)

    /** The tap on a push's body; [other] tells the variant (the weather push: "1" warm, "0" today). */
    @JvmStatic
    fun createContentIntent(type: Int, from: Int, notifyId: Int, requestCode: Int, other: String?): PendingIntent =
        createPendingIntent(type, from, notifyId, requestCode, other)

    /** As [createPendingIntent], or null when the intent cannot be made. */
    @JvmStatic
    fun buildPendingIntent(type: Int, from: Int, notifyId: Int): PendingIntent? =
        try {
            createPendingIntent(type, from, notifyId)
        } catch (e: Exception) {
            null
        }

    /** Logs a tap on a notification or shortcut that opened the app; nothing when [type] is not one. */
    @JvmStatic
    fun reportNotifyClick(type: Int, from: Int, other: String?) {
        if (type <= 0) return
        val kind = when (type) {
            TYPE_UNINSTALL -> "uninstall"
            TYPE_PROCESS -> if (from == SOURCE_3D_TOUCH) "shortcut_scan" else "boostunlock"
            TYPE_PRIVATE -> "private"
            TYPE_BOOST_HOME -> "boosthome"
            TYPE_NEWS -> "news"
            TYPE_NEWS_HISTORY -> "todayhistory"
            TYPE_WEATHER -> if (other == "1") "warmweather" else "todayweather"
            TYPE_DAILY_REPORT -> "dailyreport"
            TYPE_CLEAN -> "clean"
            TYPE_INSTALL -> "install"
            TYPE_SEARCH -> "shortcut_search"
            TYPE_REMOVE -> "shortcut_remove"
            TYPE_DOWNLOAD -> "download"
            TYPE_14 -> "downloading"
            DRAMA_PUSH_TYPE -> "drama"
            else -> if (from == ADS_JUNK_CLEAN) "stay" else type.toString()
        }
        EventReporter.logEventWithArg("ZB_push_click", kind)
    }
}
