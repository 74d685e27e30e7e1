package newslist

import news.list.PredictionItem

/** The title row of a today-in-history article. */
class PredictionDate(val text: String) : PredictionItem() {
    override val itemType: Int
        get() = TYPE

    companion object {
        const val TYPE = 2
    }
}
