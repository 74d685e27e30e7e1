package app.browser.work

/**
 * The local player's lists, shared by its screen and its list sheet: the playlist, the files of
 * the played video's folder, and a scratch list. The screen clears them when it opens; whoever
 * opens it with a list fills them after that.
 */
object PlayerLists {
    @JvmField
    val playList = ArrayList<Any>()

    @JvmField
    val fileList = ArrayList<Any>()

    @JvmField
    val tempList = ArrayList<Any>()
}
