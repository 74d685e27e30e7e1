package ordering

/** An entry that sorts by its [priority], lowest first (ItemComparator kind 10). */
interface PriorityEntry {
    val priority: Int
}
