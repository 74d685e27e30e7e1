package app.ads

import app.report.EventJson
import app.report.EventReporter

/**
 * The mediation's own reports: load, show and bid results of each session and the grouped
 * analytics events of [AnalyticsLogger], sent as JSON events through [EventReporter].
 */
object MediationReport {
    private fun base(name: String, item: AdItem, sessionId: String): EventJson {
        val e = EventJson()
        e.addString("yy3j", name)
        e.addNumber("timestamp", System.currentTimeMillis())
        e.addString("lilc", AdSdkGlobals.channelName)
        e.addNumber("j1x6", item.sequenceId)
        e.addNumber("ozpn", item.platformId)
        e.addNumber("yr5e", item.category)
        e.addString("zlwy", item.tag)
        e.addNumber("f3k0", item.resultCode)
        e.addNumber("r7kr", placementValue(item.placementId))
        e.addString("l467", sessionId)
        return e
    }

    @JvmStatic
    fun reportShowResult(result: Int, item: AdItem, sessionId: String) {
        val e = base("ad_show", item, sessionId)
        e.addNumber("result", result)
        EventReporter.report(e)
    }

    @JvmStatic
    fun reportLoadResult(costSeconds: Long, result: Int, item: AdItem, sessionId: String) {
        val e = base("ad_load", item, sessionId)
        e.addNumber("cost", costSeconds)
        e.addNumber("result", result)
        EventReporter.report(e)
    }

    @JvmStatic
    fun reportBidResult(result: Int, item: AdItem, sessionId: String) {
        val e = base("ad_bid", item, sessionId)
        e.addNumber("result", result)
        e.addNumber("price", item.price?.value ?: 0.0)
        EventReporter.report(e)
    }

    /** Reports that an ad object of [platform] was built for [adUnitId]. */
    @JvmStatic
    fun reportLoad(record: ItemRecord, adUnitId: String, kindType: Int, platform: Int, index: Int?, price: Double, cacheEnabled: Boolean) {
        val e = EventJson()
        e.addString("yy3j", "ad_create")
        e.addString("unit", adUnitId)
        e.addNumber("kind", kindType)
        e.addNumber("ozpn", platform)
        e.addNumber("index", index ?: 0)
        e.addNumber("price", price)
        e.addNumber("cache", if (cacheEnabled) 1 else 0)
        EventReporter.report(e)
    }

    /** A placement id as the reports carry it: its number, or 0 when it has none. */
    @JvmStatic
    fun placementValue(placementId: String): Int = placementId.toIntOrNull() ?: 0

    /** Reports that [item] is about to be shown. */
    @JvmStatic
    fun track(item: AdItem) {
        val e = EventJson()
        e.addString("yy3j", "ad_track")
        e.addString("zlwy", item.scene ?: "")
        e.addNumber("ozpn", item.platformId)
        EventReporter.report(e)
    }

    /** An analytics event of [name] with its parameters. */
    @JvmStatic
    fun logEvent(name: String, params: List<Pair<String, String>>) {
        val e = EventJson()
        e.addString("yy3j", name)
        for ((k, v) in params) e.addString(k, v)
        EventReporter.report(e)
    }
}
