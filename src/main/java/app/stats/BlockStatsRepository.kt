package app.stats

import app.util2.MmkvStore

/**
 * The ad blocker's counts, as BrowserWebClient stores them in MMKV (ads under ZuuOYybAjd,
 * trackers under ONkZGYZRIn).
 */
object BlockStatsRepository {

    /** Blocked ads and trackers. */
    class BlockStats(val adsBlocked: Long, val trackersBlocked: Long)

    /** The counts; [period] 0 is "so far" (the only period the blocker keeps). */
    @JvmStatic
    fun getStats(period: Int): BlockStats =
        BlockStats(MmkvStore.getLong("ZuuOYybAjd", 0L), MmkvStore.getLong("ONkZGYZRIn", 0L))
}
