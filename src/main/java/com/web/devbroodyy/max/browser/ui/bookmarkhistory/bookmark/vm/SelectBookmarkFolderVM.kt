package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.BookmarkEntity
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import startup.AppInitializer

/** The folder picker's model: the user's folders as a tree, listed depth first. */
class SelectBookmarkFolderVM : ViewModel() {

    /** One row of the picker: a [folder] (null for the root) at [depth]. */
    class FolderRow(val folder: BookmarkEntity?, val depth: Int) {
        val uuid: String get() = folder?.uuid ?: BookmarkCreateVM.ROOT_FOLDER_ID
    }

    val folders: MutableLiveData<List<FolderRow>> = MutableLiveData()

    /** Loads the root and every folder under it, each after its parent; [excludeId]'s subtree is left out. */
    fun load(excludeId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val all = BrowserDB.getInstance().bookmarkDao().getFolders(AppInitializer.getUserId())
            val byParent = all.groupBy { it.parentId }
            val rows = ArrayList<FolderRow>()
            rows.add(FolderRow(null, 0))
            fun addChildren(parentId: String, depth: Int) {
                for (folder in byParent[parentId].orEmpty()) {
                    // A folder can't be moved into itself, so its own subtree is not offered.
                    if (folder.uuid == excludeId) continue
                    rows.add(FolderRow(folder, depth))
                    if (depth < 32) addChildren(folder.uuid, depth + 1)
                }
            }
            addChildren(BookmarkCreateVM.ROOT_FOLDER_ID, 1)
            folders.postValue(rows)
        }
    }
}
