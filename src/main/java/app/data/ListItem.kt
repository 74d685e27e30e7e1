package app.data

/** An entry of a multi-type list; [itemType] picks its row layout. */
interface ListItem {
    val itemType: Int
}
