package app.recommend.data

import app.data.ListItem

/** A recommended website (a grid cell, itemType 0). */
class WebsiteDetail(
    val url: String?,
    val name: String?,
    val icon: String?,
    val description: String?,
) : ListItem {
    override val itemType: Int
        get() = 0
}
