package record

import app.bookmark.ui.BookmarkType
import app.data.BookmarkEntity

/**
 * A bookmark received from the sync server at login (title, address, icon, folder, type and its
 * place in the list), turned into a bookmark row with [toEntity].
 */
class DownloadRecord {
    private var title: String? = null
    private var url: String? = null
    private var icon: String? = null
    private var parentId: String? = null
    private var type: BookmarkType = BookmarkType.URL

    @JvmField
    var position: Int = 0

    fun setTitle(value: String?) { title = value }
    fun getTitle(): String? = title
    fun setUrl(value: String?) { url = value }
    fun getUrl(): String? = url
    fun setIcon(value: String?) { icon = value }
    fun getIcon(): String? = icon
    fun setParentId(value: Any?) { parentId = value?.toString() }
    fun getParentId(): String? = parentId

    /** Accepts the type as sent: the enum, its name, or 0 for a folder and 1 for a page. */
    fun setType(value: Any?) {
        type = when (value) {
            is BookmarkType -> value
            is Number -> if (value.toInt() == 0) BookmarkType.FOLDER else BookmarkType.URL
            is String -> runCatching { BookmarkType.valueOf(value) }.getOrDefault(BookmarkType.URL)
            else -> BookmarkType.URL
        }
    }

    fun getType(): BookmarkType = type

    /** The bookmark row of user [uin]; a missing folder id puts it at the top level (""). */
    fun toEntity(uin: Long): BookmarkEntity =
        BookmarkEntity(uin = uin, type = type, name = title ?: "", url = url ?: "", iconBgColor = 0, parentId = parentId ?: "")
}
