package selection

/**
 * What the cleaner has selected for deletion: the paths (or entry names) to delete and their
 * sizes. [enabled] is false while a scan or a delete is running, so taps on groups are ignored.
 */
object TrashSizer {

    @JvmField
    var enabled = true

    /** Bytes added by the taps since the last reset. */
    @JvmField
    var accumulated = 0L

    /** Bytes of everything selected, as the cleaner recomputed it last. */
    @JvmField
    var totalSize = 0L

    @JvmField
    val paths = LinkedHashSet<String>()

    @JvmStatic
    fun accumulate(size: Long) {
        accumulated += size
    }

    @JvmStatic
    fun add(path: String) {
        paths.add(path)
    }

    @JvmStatic
    fun remove(path: String) {
        paths.remove(path)
    }

    /** Starts a new selection. */
    @JvmStatic
    fun reset() {
        accumulated = 0L
        totalSize = 0L
        paths.clear()
    }
}
