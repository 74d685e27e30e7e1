package sorting

/** An entry that sorts by its [index] (ItemComparator kind 2). */
interface IndexedEntry {
    val index: Int
}
