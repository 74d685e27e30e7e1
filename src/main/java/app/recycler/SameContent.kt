package app.recycler

/** A list row that can tell whether another row shows the same content (DiffUtil's content check). */
interface SameContent {
    fun isSameContent(other: Any?): Boolean
}
