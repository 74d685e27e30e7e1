package streams

/** A buffered reader over a source [source]; reads go through it in order. */
class BookmarkFlow(@JvmField val source: Any) {
    @JvmField
    var closed: Boolean = false

    fun close() {
        closed = true
    }
}
