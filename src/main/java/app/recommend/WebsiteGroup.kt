package app.recommend

import app.data.ListItem

/** The heading row of category [categoryId] in the website grid (itemType 1). */
class WebsiteGroup(val categoryId: Long, val name: String?) : ListItem {
    override val itemType: Int
        get() = 1
}
