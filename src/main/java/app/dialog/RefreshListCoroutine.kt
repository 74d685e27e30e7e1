/*
 * Rebuilds the detect list from the view model's items, with loading shown throughout. Each row
 * with a url takes its state, progress and file name from its stored download record. Group and
 * head flags are reset, and the default selection is applied on request. The rows are then posted
 * to liveData with a placeholder added at the end.
 */
package app.dialog

import androidx.room.util.performBlocking
import app.data.DatabaseQuery2
import app.data.DownloadData
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import com.web.devbroodyy.max.browser.ui.web.dialog.DetectVM
import java.io.File

suspend fun DetectVM.refreshList(selectDefault: Boolean) {
    setLoading(true)
    try {
        val updatedItems = ArrayList<Any>()
        items.forEachIndexed { index, item ->
            val url = item.url
            if (url != null) {
                val dao = BrowserDB.get().downloadDao()
                val record = performBlocking(dao.db as BrowserDB_Impl, true, false, DatabaseQuery2(url, 3)) as DownloadData?
                if (record != null) {
                    item.state = record.stateType
                    item.progress = record.progress
                    item.fileName = record.fileName
                    // If a record shows progress but its file no longer exists, the row is reset
                    // to state 0, progress -1 and no file name.
                    if (item.progress > 0 && !File(record.filePath).exists()) {
                        item.progress = -1
                        item.state = 0
                        item.fileName = null
                    }
                }
            }
            item.children?.forEach {
                it.groupIndex = index
            }
            item.isHead = index == 0
            // With selectDefault, rows at progress 100 or -1 are selected, including a row just
            // reset above; every other row is deselected.
            if (selectDefault) {
                if (item.progress == 100 || item.progress == -1) {
                    item.selected = true
                } else {
                    item.selected = false
                }
            }
            item.selectedCount = 0
            updatedItems.add(item)
        }
        // This bare Any() is the last row, which VideoInfoAdapter draws with its non-VideoInfo
        // view type.
        updatedItems.add(Any())
        liveData.postValue(updatedItems)
    } catch (e: Exception) {
        // on failure the list keeps its previous value
    }
    // Runs after success and after a caught Exception, so loading is always switched off.
    setLoading(false)
}
