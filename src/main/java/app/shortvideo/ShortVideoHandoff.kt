package app.shortvideo

import app.api.model.WebsiteInfo

/**
 * The short-video list handed from the feed grid to the player screen: the grid saves its loaded
 * items, the page token and the media info here before it starts ShortPlayerActivity, and the
 * player's view model starts from them instead of reloading the first page.
 */
object ShortVideoHandoff {
    @JvmField
    var index: Int = 0

    @JvmField
    var token: String? = null

    @JvmField
    var video: WebsiteInfo? = null

    @JvmField
    var list: ArrayList<ShortListItem> = ArrayList()
}
