package ranking

/** A value that sorts by its [key] (ItemComparator kind 9). */
interface RankedValue {
    val key: Int
}
