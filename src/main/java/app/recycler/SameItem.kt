package app.recycler

/** A list row that can tell whether another row stands for the same thing (DiffUtil's item check). */
interface SameItem {
    fun isSameItem(other: Any?): Boolean
}
