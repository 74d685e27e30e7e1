package com.web.devbroodyy.max.browser.ui.garbage.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppContext
import com.web.devbroodyy.max.browser.ui.web.widget.fireAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The junk cleaner's data: [start] measures the app's cache folders (internal, code and external
 * caches) into [trashSize], [clean] empties them. Each reports to its callback on the main thread
 * when done (the callback gets the size in bytes).
 */
class GarbageVM : ViewModel() {
    val trashSize = MutableLiveData<Long>(0L)
    val scanning = MutableLiveData<Boolean>(false)

    private fun cacheDirs(): List<File> {
        val context = AppContext.context()
        return listOfNotNull(context.cacheDir, context.codeCacheDir, context.externalCacheDir)
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()

    fun start(callback: Any?) {
        scanning.value = true
        viewModelScope.launch {
            val size = withContext(Dispatchers.IO) { cacheDirs().sumOf { sizeOf(it) } }
            trashSize.value = size
            scanning.value = false
            fireAction(callback, size)
        }
    }

    fun clean(callback: Any?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                for (dir in cacheDirs()) dir.listFiles()?.forEach { it.deleteRecursively() }
            }
            val cleaned = trashSize.value ?: 0L
            trashSize.value = 0L
            fireAction(callback, cleaned)
        }
    }
}
