package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.ui.BookmarkType
import app.data.BookmarkEntity
import app.data.NaviData
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import startup.AppInitializer
import java.util.UUID

/**
 * The create/edit bookmark screen's model: the bookmark being edited ([bookmark], null for a new
 * one), the parent folder picked ([parentId]), and [save], which writes the bookmark and, when
 * asked, adds the page to the home navigation.
 */
class BookmarkCreateVM : ViewModel() {

    /** The bookmark or folder to edit, or null for a new bookmark. */
    val bookmark: MutableLiveData<BookmarkEntity?> = MutableLiveData()

    /** The uuid of the folder that the bookmark is saved in; null keeps the bookmark's own. */
    var parentId: String? = null
        private set

    /** The folder picker's choice. */
    fun applySelection(folderId: String) {
        parentId = folderId
    }

    /**
     * Writes the bookmark named [title] at [url]: [bookmark] with the new values when given (an
     * edit, or a page prefilled by the browser), else a new page bookmark; then, with [addToNav],
     * the page joins the home navigation (once per url). [onDone] runs on the main thread after.
     */
    fun save(
        bookmark: BookmarkEntity?,
        title: String,
        url: String,
        isEdit: Boolean,
        addToNav: Boolean,
        onDone: () -> Any?
    ) {
        val uin = AppInitializer.getUserId()
        val isFolder = bookmark?.type == BookmarkType.FOLDER
        val address = if (isFolder) "" else normalizeUrl(url)
        viewModelScope.launch(Dispatchers.IO) {
            val dao = BrowserDB.getInstance().bookmarkDao()
            val folder = parentId ?: bookmark?.parentId ?: ROOT_FOLDER_ID
            if (bookmark != null) {
                // An edit keeps the row's uuid, so the write replaces it; a prefilled page that is
                // not stored yet is written as a new row the same way.
                val saved = if (isEdit) bookmark.copy(name = title, url = address, parentId = folder)
                else bookmark.copy(name = title, url = address, parentId = folder, uuid = UUID.randomUUID().toString())
                dao.update(saved)
            } else {
                dao.insert(
                    BookmarkEntity(
                        uin = uin,
                        type = BookmarkType.URL,
                        name = title,
                        url = address,
                        iconBgColor = -1,
                        parentId = folder,
                        updateTime = System.currentTimeMillis()
                    )
                )
            }
            if (addToNav && !isFolder) {
                val naviDao = BrowserDB.getInstance().naviDao()
                naviDao.deleteByUrl(uin, address)
                val navi = NaviData()
                navi.setUuid(UUID.randomUUID().toString())
                navi.setName(title)
                navi.setUrl(address)
                navi.uin = uin
                navi.newIndex = naviDao.maxIndex(uin) + 1
                naviDao.insert(navi)
            }
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /**
     * Writes a new folder named [title] inside the folder picked (the root when none was), then
     * runs [onDone] on the main thread.
     */
    fun saveFolder(title: String, onDone: () -> Any?) {
        val folder = BookmarkEntity(
            uin = AppInitializer.getUserId(),
            type = BookmarkType.FOLDER,
            name = title,
            url = "",
            iconBgColor = -1,
            parentId = parentId ?: ROOT_FOLDER_ID,
            updateTime = System.currentTimeMillis()
        )
        viewModelScope.launch(Dispatchers.IO) {
            BrowserDB.getInstance().bookmarkDao().insert(folder)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    companion object {
        /** The uuid of the root (default) bookmark folder. */
        const val ROOT_FOLDER_ID = "impNxrAWCs"

        /** Whether a save finished (true); null counts as not finished. */
        @JvmStatic
        fun handleResult(saved: Boolean?): Boolean = saved == true

        /** [url] with http:// in front when it names no scheme. */
        @JvmStatic
        fun normalizeUrl(url: String): String {
            val trimmed = url.trim()
            return if (trimmed.contains("://") || trimmed.startsWith("about:") || trimmed.startsWith("javascript:")) trimmed
            else "http://$trimmed"
        }
    }
}
