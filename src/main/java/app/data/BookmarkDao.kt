package app.data

import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus

/** Bookmarks and bookmark folders (table bookmark); one row per uuid. */
interface BookmarkDao {
    /** Saves a bookmark or folder; a row with the same uuid is replaced, which is how edits are saved. */
    fun insert(bookmark: BookmarkEntity)

    fun insertAll(bookmarks: List<BookmarkEntity>)

    /** Saves an edited bookmark (its name, url or parentId); the row is matched by uuid. */
    fun update(bookmark: BookmarkEntity)

    /** Moves a bookmark or folder into the folder with uuid [parentId]. */
    fun moveToFolder(bookmark: BookmarkEntity, parentId: String)

    /** Soft delete: the rows stay with status DELETED and a new updateTime. */
    fun delete(bookmarks: List<BookmarkEntity>)

    /** Removes every bookmark of the uin. */
    fun deleteBookmarks(uin: Long)

    fun findByUuid(uuid: String): BookmarkEntity?

    /** The existing bookmark of the uin with this url, or null. */
    fun findByUrl(url: String, uin: Long): BookmarkEntity?

    /** The visible folders of the uin with this status. */
    fun getFolders(uin: Long, deleteStatus: DeleteStatus = DeleteStatus.EXIST): List<BookmarkEntity>

    /** The visible bookmarks and folders directly inside the folder with uuid [parentId], newest first. */
    fun getChildren(uin: Long, parentId: String, deleteStatus: DeleteStatus = DeleteStatus.EXIST): List<BookmarkEntity>

    /**
     * Visible bookmarks of the uin whose name or url contains [keyword], newest first; folders
     * only when [includeFolders].
     */
    fun search(keyword: String, includeFolders: Boolean, uin: Long, deleteStatus: DeleteStatus = DeleteStatus.EXIST): List<BookmarkEntity>

    /** Rows of the uin of this type whose url matches the LIKE [pattern], with this status and hidden flag. */
    fun searchByUrl(uin: Long, type: BookmarkType, pattern: String, deleteStatus: DeleteStatus, hidden: Boolean): List<BookmarkEntity>

    /** Bookmarks of the uin with this url and name, with this status and hidden flag. */
    fun findByUrlAndName(uin: Long, url: String, name: String, deleteStatus: DeleteStatus, hidden: Boolean): List<BookmarkEntity>
}
