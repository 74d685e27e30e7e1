package app.recommend

import app.data.ListItem

/** The spacer after the last website, tall enough for the last group to scroll to the top (itemType 2). */
class WebsiteBottom : ListItem {
    override val itemType: Int
        get() = 2
}
