package app.events

import android.os.Bundle
import app.analytics2.AnalyticsManager
import app.analytics2.AnalyticsService
import app.support.ClientConfig
import com.jeremyliao.liveeventbus.core.Observable

/** The app's event bus (bus.EventBus) for the Java callers that import it under this name. */
object EventBus {
    @JvmStatic
    fun channel(key: String): Observable<Any> = bus.EventBus.channel(key)

    @JvmStatic
    fun get(key: String): Observable<Any> = bus.EventBus.get(key)

    /** Records that a load of [placementId] was requested (app.ads.PlacementRequests). */
    @JvmStatic
    fun record(placementId: String) = app.ads.PlacementRequests.record(placementId)

    @JvmStatic
    fun track(placementId: String) = app.ads.PlacementRequests.record(placementId)

    /**
     * Logs the notification event [event] ("_no": a push was shown) of the push with [extras] to
     * the analytics service, under the "fcm" origin like the campaign event that ActivityTracker sends.
     */
    @JvmStatic
    fun logEvent(extras: Bundle, event: String) {
        val service = ClientConfig.getInstance().get(AnalyticsService::class.java) as? AnalyticsManager ?: return
        service.forwardEvent("fcm", event, Bundle().apply { putString("campaign", extras.getString("google.c.a.c_id")) })
    }
}
