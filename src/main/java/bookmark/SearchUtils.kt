package bookmark

import app.data.PageRecord

/** Keyword search over the history list held in memory. */
object SearchUtils {
    /**
     * The page rows of [items] whose title or url contains [keyword], ignoring case; headers and
     * other items are dropped, and the rows keep their order.
     */
    @JvmStatic
    fun filter(keyword: String, items: List<*>): List<PageRecord> =
        items.filterIsInstance<PageRecord>().filter {
            it.type == 1 && (it.name.contains(keyword, ignoreCase = true) || it.url.contains(keyword, ignoreCase = true))
        }
}
