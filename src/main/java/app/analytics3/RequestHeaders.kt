package app.analytics3

import app.tracking.ClickTracker

/**
 * The trackers that [EventReporter] keeps for the server reports: one per ad kind for "should
 * show" scenes and one per ad kind for clicks. The push reports receive the whole holder.
 */
class RequestHeaders {
    @JvmField val sceneTracker = ClickTracker("scene")
    @JvmField val bannerTracker = ClickTracker("banner")
    @JvmField val insertTracker = ClickTracker("insert")
    @JvmField val nativeTracker = ClickTracker("native")
    @JvmField val rewardTracker = ClickTracker("reward")
    @JvmField val bannerClickTracker = ClickTracker("banner_click")
    @JvmField val insertClickTracker = ClickTracker("insert_click")
    @JvmField val nativeClickTracker = ClickTracker("native_click")
    @JvmField val openClickTracker = ClickTracker("open_click")
    /** Reward clicks (AdEventRelay). */
    @JvmField val tracker = ClickTracker("reward_click")

    val trackers: List<ClickTracker>
        get() = listOf(
            sceneTracker, bannerTracker, insertTracker, nativeTracker, rewardTracker,
            bannerClickTracker, insertClickTracker, nativeClickTracker, openClickTracker, tracker
        )
}
