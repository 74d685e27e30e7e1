package app.data

/**
 * A list row that carries no data, only its place in a list: a header, an anchor, an empty or a
 * footer state, chosen by [type], which is also its row kind.
 */
class StatusItem(@JvmField val type: Int) : ListItem {
    override val itemType: Int
        get() = type
}
