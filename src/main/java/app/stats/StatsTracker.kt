package app.stats

/** Counts of blocked requests this session: kind 0 ads, 1 trackers. */
object StatsTracker {
    private val counts = LongArray(4)

    @JvmStatic
    fun record(kind: Int) {
        if (kind in counts.indices) synchronized(counts) { counts[kind]++ }
    }

    @JvmStatic
    fun count(kind: Int): Long = if (kind in counts.indices) synchronized(counts) { counts[kind] } else 0L
}
