package Hb

import app.api.model.BookmarkItem
import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus
import app.data.BookmarkEntity
import startup.AppInitializer

/** Turns the bookmarks that the sync server sends into local rows. */
object BookmarkConverter {
    /**
     * The local row for [item], owned by the signed-in user; [lastSync] is its update time when
     * the server sent none.
     */
    @JvmStatic
    fun toBookmarkEntity(item: BookmarkItem, lastSync: Long): BookmarkEntity = BookmarkEntity(
        uin = AppInitializer.getUserId(),
        type = BookmarkType.values().getOrElse(item.type) { BookmarkType.URL },
        deleteStatus = DeleteStatus.values().getOrElse(item.deleteStatus) { DeleteStatus.EXIST },
        name = item.name ?: "",
        url = item.url ?: "",
        iconBgColor = 0,
        parentId = item.parentId ?: "",
        createTime = item.createTime,
        uuid = item.uuid ?: java.util.UUID.randomUUID().toString(),
        isAdd = item.isAdd != 0,
        updateTime = if (item.updateTime == 0L) lastSync else item.updateTime,
    )
}
