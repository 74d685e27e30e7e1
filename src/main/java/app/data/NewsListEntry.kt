package app.data

import app.api.model.RecordsResponse

/** The short-video strip of a news feed (itemType 4): the page of videos in [response]. */
class NewsListEntry(val response: RecordsResponse?) : ListItem {
    override val itemType: Int
        get() = 4
}
