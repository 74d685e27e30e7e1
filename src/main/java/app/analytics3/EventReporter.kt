package app.analytics3

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar

/**
 * The app's analytics sink. Every event goes to Firebase Analytics, Facebook AppEvents and
 * AppsFlyer with its optional text argument under [PARAM_VALUE]. Names on [blockedEvents] (the
 * server's daily list, refilled by StartupJob) are dropped. The callers use several names for the
 * plain "name + optional argument" event; they all end in [logEvent].
 */
object EventReporter {

    const val PARAM_VALUE = "value"
    const val PARAM_FROM = "from"

    /** Event names that the server asked not to send. */
    @JvmField
    val blockedEvents = HashSet<String>()

    /** Per-kind counters of ad scenes and clicks, also handed to the push reports. */
    @JvmField
    val requestHeaders = RequestHeaders()

    /** The push reports name [requestHeaders] `client`. */
    @JvmStatic
    val client: RequestHeaders
        get() = requestHeaders

    private const val FLAGS = "event_flags"

    /** The running application, read from the framework as AdSdkGlobals.getAppContext does. */
    private fun context(): Context? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context?
    }.getOrNull()

    /** Sends [name] with [params] to the three SDKs, unless the name is blocked or empty. */
    @JvmStatic
    fun logEvent2(name: String, params: Bundle?) {
        if (name.isEmpty() || blockedEvents.contains(name)) return
        val context = context() ?: return
        try {
            FirebaseAnalytics.getInstance(context).logEvent(name, params)
            AppEventsLogger.newLogger(context).logEvent(name, params)
            val values = HashMap<String, Any>()
            params?.keySet()?.forEach { key -> params.get(key)?.let { values[key] = it } }
            AppsFlyerLib.getInstance().logEvent(context, name, values)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** Sends [name]; a non-null [value] goes under [PARAM_VALUE]. */
    @JvmStatic
    fun logEvent(name: String, value: String?) {
        logEvent2(name, value?.let { Bundle().apply { putString(PARAM_VALUE, it) } })
    }

    @JvmStatic
    fun logEventWithArg(name: String, arg: String?) = logEvent(name, arg)

    @JvmStatic
    fun log(name: String, arg: String?) = logEvent(name, arg)

    @JvmStatic
    fun logParam(name: String, value: String?) = logEvent(name, value)

    @JvmStatic
    fun logValueEvent(name: String, value: String?) = logEvent(name, value)

    @JvmStatic
    fun trackEvent(name: String, value: String?) = logEvent(name, value)

    @JvmStatic
    fun sendExtraTypeEvent(name: String, value: String?) = logEvent(name, value)

    @JvmStatic
    fun logEventBlocked(name: String, value: String?) = logEvent(name, value)

    @JvmStatic
    fun report(name: String, value: String?) = logEvent(name, value)

    /** Sends [name] with the place it was raised from under [PARAM_FROM]. */
    @JvmStatic
    fun reportFrom(name: String, from: String?) {
        logEvent2(name, from?.let { Bundle().apply { putString(PARAM_FROM, it) } })
    }

    /**
     * Sends [name] once: with [mode] 0 once per install (the "First_..." events), otherwise once
     * per day. The flags are kept in the app's preferences.
     */
    @JvmStatic
    fun logFlagEvent(mode: Int, name: String) {
        val context = context() ?: return
        val prefs = context.getSharedPreferences(FLAGS, Context.MODE_PRIVATE)
        val stamp = if (mode == 0) "once" else today()
        if (prefs.getString(name, null) == stamp) return
        prefs.edit().putString(name, stamp).apply()
        logEvent(name, null)
    }

    /**
     * The daily "notifications on" statistic; the caller sends it at most once a day, the
     * counterpart of "ZB_push_failed".
     */
    @JvmStatic
    fun sendDailyStat() {
        logEvent("ZB_push_enable", null)
    }

    private fun today(): String {
        val c = Calendar.getInstance()
        return "${c.get(Calendar.YEAR)}-${c.get(Calendar.DAY_OF_YEAR)}"
    }
}
