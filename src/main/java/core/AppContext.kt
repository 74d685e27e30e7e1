package core

import android.app.Activity
import android.app.Application
import android.content.Context
import com.web.devbroodyy.max.browser.BaseApplication

/**
 * The application and its context in the app's locale, for code without a context of its own.
 * Also reached as app.core.AppContext and appcontext.AppContext.
 */
object AppContext {
    @JvmStatic
    fun application(): Application = BaseApplication.instance

    @JvmStatic
    fun getApplication(): Application = BaseApplication.instance

    /** The application context wrapped to the app's locale (for texts). */
    @JvmStatic
    fun context(): Context = BaseApplication.localizedContext ?: BaseApplication.instance

    @JvmStatic
    fun getContext(): Context = context()

    @JvmStatic
    fun get(): Context = context()

    /** The activity on top, else the application (for dialogs and toasts). */
    @JvmStatic
    fun getUiContext(): Context = BaseApplication.current()

    /** Whether a live activity of class [cls] exists. */
    @JvmStatic
    fun isActivityAlive(cls: Class<out Activity>): Boolean = BaseApplication.findActivity(cls)

    /** The application (same as [application]). */
    @JvmStatic
    fun instance(): Application = BaseApplication.instance

    /** The context in the app's locale (same as [context]). */
    @JvmStatic
    fun getLocaleContext(): Context = context()

    /** Whether an activity of class [cls] is in the app's activity stack. */
    @JvmStatic
    fun isInStack(cls: Class<*>): Boolean = BaseApplication.findActivity(cls)

    /**
     * Sends an analytics event [name] with its string parameters (the ad code's short event
     * names "b6", "c4", ...).
     */
    @JvmStatic
    fun logEvent(name: String, params: List<Pair<String, String>>?) {
        val bundle = android.os.Bundle()
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        app.analytics3.EventReporter.logEvent2(name, bundle)
    }

    /** Records that an ad item is about to be shown. */
    @JvmStatic
    fun track(item: Any?) {
        logEvent("ad_track", listOf("item" to item.toString()))
    }

    /** Reports an ad load: the loaded ad, its unit, type, source code, index, price and cache use. */
    @JvmStatic
    fun reportLoad(ad: Any?, unitId: String?, type: Int, source: Int, index: Int?, price: Double, cached: Boolean) {
        logEvent(
            "ad_load",
            listOf(
                "unit" to (unitId ?: ""), "type" to type.toString(), "source" to source.toString(),
                "index" to index.toString(), "price" to price.toString(), "cache" to (if (cached) "1" else "0")
            )
        )
    }

    /** Reports the result (1 = shown, 0 = failed) of showing an ad of a session. */
    @JvmStatic
    fun reportShowResult(result: Int, info: Any?, sessionId: String) {
        logEvent("ad_show_result", listOf("r" to result.toString(), "sid" to sessionId))
    }

    /** Reports the result (1 = loaded, 0 = failed) and the seconds a load took. */
    @JvmStatic
    fun reportLoadResult(costSeconds: Long, result: Int, info: Any?, sessionId: String) {
        logEvent(
            "ad_load_result",
            listOf("cost" to costSeconds.toString(), "r" to result.toString(), "sid" to sessionId)
        )
    }

    /** Reports the result (1 = won, 0 = otherwise) of a bid of a session. */
    @JvmStatic
    fun reportBidResult(result: Int, info: Any?, sessionId: String) {
        logEvent("ad_bid_result", listOf("r" to result.toString(), "sid" to sessionId))
    }

    /** The value reported for a placement id (the id as text, empty when unknown). */
    @JvmStatic
    fun placementValue(placementId: Any?): String = placementId?.toString() ?: ""
}
