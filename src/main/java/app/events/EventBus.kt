package app.events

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
}
