package app.converter

import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus

/**
 * The database's type converters: the enums are stored as their names.
 */
class ConverterRegistry {
    companion object {
        @JvmStatic
        fun fromDeleteStatus(status: DeleteStatus?): String? = status?.name

        @JvmStatic
        fun toDeleteStatus(value: String?): DeleteStatus = DeleteStatus.valueOf(value!!)

        @JvmStatic
        fun toBookmarkType(value: String?): BookmarkType = BookmarkType.valueOf(value!!)
    }
}
