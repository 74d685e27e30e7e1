package entries

/** An entry that sorts by its [key] (ItemComparator kind 13). */
interface KeyedEntry {
    val key: String?
}
