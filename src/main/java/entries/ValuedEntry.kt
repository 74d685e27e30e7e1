package entries

/** An entry that sorts by its [value] (ItemComparator kind 14). */
interface ValuedEntry {
    val value: Long
}
