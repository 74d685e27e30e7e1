package history

import app.data.ListItem

/** A picture of a today-in-history article, loaded from [url] (list row 17). */
class HistoryImageItem(@JvmField val url: String?) : ListItem {
    override val itemType: Int
        get() = 17
}
