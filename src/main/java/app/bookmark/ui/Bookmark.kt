package app.bookmark.ui

import android.content.Context
import app.data.BookmarkEntity
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Adding a page to the bookmarks from the browser: the folder it goes to, its colour and the save. */
object Bookmark {
    /** The id of the root ("Default") bookmark folder. */
    const val ROOT_FOLDER_ID = "impNxrAWCs"

    /** A bookmark folder: its [id] (uuid) and the [title] shown for it. */
    class Folder(private val folderId: String, private val folderTitle: String) {
        fun id(): String = folderId

        fun title(): String = folderTitle
    }

    /** The folder that quick-added bookmarks go to: the root folder. */
    @JvmStatic
    fun currentFolder(): Folder = Folder(ROOT_FOLDER_ID, BaseApplication.instance.getString(R.string.label_default))

    /** The colour a new bookmark's letter icon gets. */
    @JvmStatic
    fun sortOrder(context: Context): Int = ThemeColors.defaultColor(context)

    /** Saves [bookmark] on the IO dispatcher (a row with the same uuid is replaced). */
    suspend fun insert(bookmark: BookmarkEntity) {
        withContext(Dispatchers.IO) {
            BrowserDB.getInstance().bookmarkDao().insert(bookmark)
        }
    }
}
