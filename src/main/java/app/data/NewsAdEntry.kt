package app.data

/** A native-ad row of a news feed (itemType 1); [requested] once an ad was asked for it. */
class NewsAdEntry : ListItem {
    var requested: Boolean = false

    override val itemType: Int
        get() = 1
}
