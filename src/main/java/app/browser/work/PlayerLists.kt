package app.browser.work

/**
 * The local player's lists, shared by its screen and its list sheet: the playlist, the files of
 * the played video's folder, and a scratch list. The screen clears them when it opens; the list load
 * then fills them from what the opener handed on (pendingPlaylist, pendingFolder).
 */
object PlayerLists {
    @JvmField
    val playList = ArrayList<Any>()

    @JvmField
    val fileList = ArrayList<Any>()

    @JvmField
    val tempList = ArrayList<Any>()

    /** The playlist's paths that the opener hands on; the screen's list load takes them. */
    @JvmField
    var pendingPlaylist: List<String> = emptyList()

    /** The played video's folder that the opener hands on; the list load lists its videos. */
    @JvmField
    var pendingFolder: String? = null
}
