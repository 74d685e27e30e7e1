/*
 * Forwards ad analytics events to MediationReport.logEvent, with each public method handling one
 * event name. Every method first asks the lazily built SceneRegistry whether its EventGroup is
 * switched on and returns early if so. Otherwise it sends its arguments as strings under the
 * positional keys "a", "b", "c" and "d". logEventB6Once keeps a map of ids it has already sent.
 * logQueueStats builds its event name from the placement and the ad's class, and reads its counts
 * from the cache store.
 */
package app.ads

import app.model.AdSpec

/**
 * Sends analytics events through [MediationReport.logEvent]. Each event belongs
 * to an [EventGroup]; nothing is sent while [SceneRegistry.isEnabled]
 * returns true for that group.
 */
object AnalyticsLogger {

    /**
     * As a JvmField, this exposes the Lazy holder itself rather than its value. The SceneRegistry
     * is only built the first time the config getter runs, which is on the first event call.
     */
    @JvmField
    val eventConfig = lazy { SceneRegistry() }

    private val config: SceneRegistry
        get() = eventConfig.value

    var enabled = false

    init {
        System.currentTimeMillis()
    }

    /**
     * Maps each id to true once it has been sent. Entries are never removed, so an id is
     * suppressed for as long as this object lives.
     */
    private val _reportedKeys = lazy { mutableMapOf<Int, Boolean>() }

    /** Ids already reported by [logEventB6Once]. */
    private val reportedKeys: MutableMap<Int, Boolean>
        get() = _reportedKeys.value

    /** Reports [id] at most once per process. */
    fun logEventB6Once(id: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        // A missing id reads as null, not true, so the first call for an id passes this check.
        if (reportedKeys[id] == true) return
        // The id is marked before the send, so if logEvent throws, later calls for this id are
        // still skipped.
        reportedKeys[id] = true
        MediationReport.logEvent("b6", listOf("a" to id.toString()))
    }

    /**
     * Integer arguments are sent through toString, so a negative value arrives as a string such as
     * "-1".
     */
    fun logEventB3(first: Int, second: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b3",
            listOf("a" to first.toString(), "b" to second.toString()),
        )
    }

    fun logEventB0(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b0",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    /**
     * Reports the kind of [group], its ad's type and quality, the size of the
     * cache list for [key] and how many entries of that list have type 4.
     */
    fun logQueueStats(group: LoadedAd, cache: AdCacheStore, key: String, placement: AdSpec) {
        if (config.isEnabled(EventGroup.EVENT_G)) return

        // The first matching branch wins, and any other LoadedAd subtype reports 0. For example, a
        // RewardedAd on a placement named "x" produces the event name "g0_x_2".
        val streamType = when (group) {
            is InterstitialAd -> 1
            is RewardedAd -> 2
            is NativeAd -> 3
            is BannerAd -> 4
            is AppOpenAd -> 5
            else -> 0
        }

        val sample = group.adInfo
        val adType = sample.type
        val quality = sample.quality
        val queue = cache.j(key)
        val count = queue.size
        // Counts only entries whose adInfo.type is 4. For a list with types 4, 1 and 4, the event
        // gets c = 3 and d = 2.
        var cachedCount = 0
        if (queue.isNotEmpty()) {
              for (entry in queue) {
                if (entry.adInfo.type == 4) cachedCount++
              }
          }

        MediationReport.logEvent(
            "g0_" + placement.name + "_" + streamType,
            listOf(
                "a" to adType.toString(),
                "b" to quality.toString(),
                "c" to count.toString(),
                "d" to cachedCount.toString(),
            ),
        )
    }

    /**
     * The two strings are passed through unchanged, and only the third argument is converted.
     */
    fun logEventA1(first: String, second: String, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_A)) return
        MediationReport.logEvent(
            "a1",
            listOf("a" to first, "b" to second, "c" to third.toString()),
        )
    }

    /**
     * The flag is encoded as "1" for true and "0" for false.
     */
    fun logEventC6(x: Boolean) {
        if (config.isEnabled(EventGroup.EVENT_C)) return
        MediationReport.logEvent("c6", listOf("a" to (if (x) "1" else "0")))
    }

    fun logEventB4(first: Int, second: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b4",
            listOf("a" to first.toString(), "b" to second.toString()),
        )
    }

    fun logEventB01(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b01",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    /**
     * Uses the same "1"/"0" encoding as logEventC6 but under event name "c8". Both are gated by
     * EVENT_C.
     */
    fun logEventC8(x: Boolean) {
        if (config.isEnabled(EventGroup.EVENT_C)) return
        MediationReport.logEvent("c8", listOf("a" to (if (x) "1" else "0")))
    }

    fun logEventA3(first: Int, second: Int) {
        if (config.isEnabled(EventGroup.EVENT_A)) return
        MediationReport.logEvent(
            "a3",
            listOf("a" to first.toString(), "b" to second.toString()),
        )
    }

    fun logEventB02(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b02",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    fun logEventB1(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b1",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    fun logEventB2(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b2",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    fun logEventB7(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_B)) return
        MediationReport.logEvent(
            "b7",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    /**
     * Gated by EVENT_A rather than EVENT_B, so switching on EVENT_B has no effect on this event.
     */
    fun logEventA10(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_A)) return
        MediationReport.logEvent(
            "a10",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }

    fun logEventA20(first: Int, second: Int, third: Int) {
        if (config.isEnabled(EventGroup.EVENT_A)) return
        MediationReport.logEvent(
            "a20",
            listOf("a" to first.toString(), "b" to second.toString(), "c" to third.toString()),
        )
    }
}
