package newslist

import news.list.PredictionSubclass

/** A heading inside a today-in-history article (a keyword's header, or the subtitle): a text row. */
class PredictionHeader(text: String) : PredictionSubclass(text) {
    override val itemType: Int
        get() = TYPE

    companion object {
        const val TYPE = 1
    }
}
