package app.tracker

/** When the persistent tools notification was last built (elapsedRealtime, ms; 0: never). */
object NotificationTracker {
    @JvmField
    @Volatile
    var lastBuildTime: Long = 0L
}
