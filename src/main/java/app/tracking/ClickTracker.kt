package app.tracking

/**
 * Counts, per id (ad scene or ad unit), how often one kind of ad event happened today. The
 * counters start again on a new day.
 */
class ClickTracker(@JvmField val kind: String) {

    private val counts = HashMap<String, Int>()
    private var day = -1

    @Synchronized
    fun add(id: String) {
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)
        if (today != day) {
            counts.clear()
            day = today
        }
        counts[id] = (counts[id] ?: 0) + 1
    }

    @Synchronized
    fun count(id: String): Int =
        if (day == java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)) counts[id] ?: 0 else 0

    @Synchronized
    fun snapshot(): Map<String, Int> =
        if (day == java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)) HashMap(counts) else HashMap<String, Int>()

    companion object {
        /** Records one event for [id] on [tracker] (callers hand the tracker over untyped). */
        @JvmStatic
        fun record(tracker: Any?, id: String?) {
            (tracker as? ClickTracker)?.add(id ?: "")
        }

        @JvmStatic
        fun track(tracker: Any?, id: String?) = record(tracker, id)

        @JvmStatic
        fun recordClick(tracker: Any?, id: String?) = record(tracker, id)
    }
}
