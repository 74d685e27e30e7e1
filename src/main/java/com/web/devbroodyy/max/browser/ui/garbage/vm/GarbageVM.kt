package com.web.devbroodyy.max.browser.ui.garbage.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anim.GroupState
import app.util.AppContext
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.web.widget.fireAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import selection.TrashSizer
import trash.Group
import java.io.File

/**
 * The junk cleaner's data: [start] scans the app's cache folders (internal, code and external
 * caches) into [groupState], one group (type 3) per folder holding its files, all ticked into
 * [TrashSizer]; [clean] deletes what is ticked. Each reports to its callback on the main thread
 * when done (the callback gets the size in bytes).
 */
class GarbageVM : ViewModel() {
    val groupState = GroupState()

    private fun cacheDirs(): List<Pair<Int, File?>> {
        val context = AppContext.context()
        return listOf(R.string.Cache to context.cacheDir, R.string.garbage_code_cache to context.codeCacheDir,
            R.string.garbage_external_cache to context.externalCacheDir)
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()

    private fun scan(name: Int, dir: File?) = Group().apply {
        this.name = AppContext.context().getString(name)
        type = 3
        state = 2
        selected = true
        entries = (dir?.listFiles() ?: emptyArray()).map { file ->
            Group.Entry().apply { this.name = file.name; size = sizeOf(file); paths = listOf(file.path) }
        }.toMutableList()
        size = entries!!.sumOf { it.size }
        savedSize = size
    }

    fun start(callback: Any?) {
        TrashSizer.enabled = false
        viewModelScope.launch {
            val groups = withContext(Dispatchers.IO) { cacheDirs().map { scan(it.first, it.second) }.filter { it.size > 0 } }
            TrashSizer.reset()
            groups.forEach { g -> g.entries!!.forEach { e -> e.paths!!.forEach(TrashSizer::add) } }
            TrashSizer.totalSize = groups.sumOf { it.size }
            groupState.groupList = groups
            TrashSizer.enabled = true
            fireAction(callback, TrashSizer.totalSize)
        }
    }

    fun clean(callback: Any?) {
        TrashSizer.enabled = false
        viewModelScope.launch {
            val paths = TrashSizer.paths.toList()
            withContext(Dispatchers.IO) { paths.forEach { File(it).deleteRecursively() } }
            val cleaned = TrashSizer.totalSize
            TrashSizer.reset()
            TrashSizer.enabled = true
            fireAction(callback, cleaned)
        }
    }
}
