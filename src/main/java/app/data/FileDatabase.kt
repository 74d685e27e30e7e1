package app.data

import app.file.FileCategory
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl

/** The local-file DAO (table FileData); its category column holds the FileCategory name. */
class FileDatabase(@JvmField val database: BrowserDB_Impl) {
    fun categoryToString(category: FileCategory): String = category.name

    companion object {
        @JvmStatic
        fun categoryOf(value: String): FileCategory = FileCategory.valueOf(value)
    }
}
