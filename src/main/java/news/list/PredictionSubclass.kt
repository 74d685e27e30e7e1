package news.list

/** A paragraph of a today-in-history article. */
open class PredictionSubclass(val text: String) : PredictionItem() {
    override val itemType: Int
        get() = TYPE

    companion object {
        const val TYPE = 0
    }
}
