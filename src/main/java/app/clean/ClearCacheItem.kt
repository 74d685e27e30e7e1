package app.clean

/**
 * One kind of browsing data in the clear-data dialog. ClearDataTask picks the work by [label];
 * [checked] is whether the user wants it cleared.
 */
class ClearCacheItem(
    val id: Int,
    val label: String,
    var checked: Boolean
) {
    /** The row's text ([label]), as the list row shows it. */
    val name: String get() = label

    /** [checked], as the row's click handler sets it. */
    var selected: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
