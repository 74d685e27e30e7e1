package app.bookmark.ui

/**
 * Observer of the bookmark list's selection mode: true checks rows instead of opening them, false
 * leaves that mode.
 */
class BookmarkStateHandler(private val fragment: BookmarkFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val editing = p1 as Boolean? ?: false
        if (editing != fragment.editMode) fragment.setEditMode(editing)
    }
}
