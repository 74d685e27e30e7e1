package history

import app.data.ListItem

/** The title of a today-in-history article (list row 19). */
class HistoryTitleItem(@JvmField val title: String?) : ListItem {
    override val itemType: Int
        get() = 19
}
