package app.settings

/**
 * One tab of TabManager's lists: id >= 0 a web tab, -1 short videos, -2 bookmarks, -3 the start
 * tab. Saved as JSON under KEY_TAB_INDEX_TABLE.
 */
class TabItem(val id: Int, var title: String) {
    /** Same as [id]. */
    val tabId: Int
        get() = id
}
