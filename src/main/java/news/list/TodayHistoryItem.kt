package news.list

/** The native-ad row between two paragraphs; [shown] once an ad was asked for it. */
class TodayHistoryItem : PredictionItem() {
    var shown: Boolean = false

    override val itemType: Int
        get() = TYPE

    companion object {
        const val TYPE = 3
    }
}
