package history

import news.list.PredictionItem

/** The title of a today-in-history article (list row 19). */
class HistoryTitleItem(@JvmField val title: String?) : PredictionItem() {
    override val itemType: Int
        get() = 19
}
