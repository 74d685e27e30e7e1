package com.web.devbroodyy.max.browser.ui.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DownloadData
import app.dispatch.UiResultHandler
import app.download.scanMedia
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.db.BrowserDB
import downloads.DownloadHeadItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The download list: the stored downloads, newest first, and the changes made from the list. */
class DownloadModel : ViewModel() {

    val downloads = MutableLiveData<List<Any>>()

    /** Reads the stored downloads, and again whenever they change. */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            BrowserDB.getInstance().downloadDao().getAllFlow().collect(UiResultHandler(this@DownloadModel, 4))
        }
    }

    /** Deletes the download [data] (its record, its file or HLS folder). */
    fun process(data: DownloadData) {
        viewModelScope.launch(Dispatchers.IO) {
            scanMedia(data.url, data.fileName)
        }
    }

    /** Deletes every download. */
    fun processAll() {
        viewModelScope.launch(Dispatchers.IO) {
            for (data in BrowserDB.getInstance().downloadDao().getAll()) scanMedia(data.url, data.fileName)
        }
    }

    /**
     * Renames the finished download [data] from [oldName] to [newName] in its folder and in its
     * record. [cookies] are the page's cookies (not needed for a local rename).
     */
    fun rename(newName: String, oldName: String, cookies: String, data: DownloadData) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(data.filePath)
            val renamed = File(file.parentFile, newName)
            if (oldName == newName || renamed.exists() || (file.exists() && !file.renameTo(renamed))) return@launch
            val dao = BrowserDB.getInstance().downloadDao()
            dao.delete(data.url, oldName)
            // A copy: the list's own item stays as it was, so the list sees the change.
            dao.insert(data.copy(id = null, fileName = newName, filePath = renamed.absolutePath))
        }
    }

    companion object {
        /** Publishes [list] (its download records) as the list of [vm], each day's under its date header. */
        @JvmStatic
        fun process(vm: DownloadModel, list: List<*>) {
            val rows = ArrayList<Any>()
            list.filterIsInstance<DownloadData>().groupBy { AppUtils.formatRelativeDate(it.createTime, BaseApplication.instance) }
                .values.forEach { rows.add(DownloadHeadItem(it[0].createTime)); rows.addAll(it) }
            vm.downloads.postValue(rows)
        }
    }
}
