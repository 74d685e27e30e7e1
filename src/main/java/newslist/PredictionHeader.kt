package newslist

import news.list.PredictionItem

/** A heading inside a today-in-history article (a keyword's header, or the subtitle). */
class PredictionHeader(val text: String) : PredictionItem() {
    override val itemType: Int
        get() = TYPE

    companion object {
        const val TYPE = 1
    }
}
