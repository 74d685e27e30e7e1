package app.click

/** Counts the clicks of a kind on a screen (e.g. menu rows), for reporting. */
class ClickRecorder {
    private val counts = HashMap<Int, Int>()

    fun record(kind: Int) {
        counts[kind] = (counts[kind] ?: 0) + 1
    }

    fun count(kind: Int): Int = counts[kind] ?: 0
}
