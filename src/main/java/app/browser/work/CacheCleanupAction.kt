/*
 * Deletes one cache entry off the main thread: its file, then a sync of its parent directory, then
 * its database row. After that, a single emitted Unit lets SuspendTask kind 0 post the event and
 * call done.
 */
package app.browser.work

import app.browser.model.CacheEntry
import app.files.FileOps
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal suspend fun FlowCollector<Unit>.cleanCache(target: CacheEntry) {
    FileOps.delete(target.path)
    FileSync.sync(File(target.path).parent)
    BrowserDB.getInstance().cacheDao().deleteByPath(target.path)
    // Emitted only after all three steps, so an exception in any of them skips the event and the
    // callback.
    emit(Unit)
}

/** Deletes [target] from a file list: [cleanCache] off the main thread, then SuspendTask kind 0 (DeleteFilesEvent, [done]). */
fun CoroutineScope.deleteEntry(target: CacheEntry, done: () -> Unit) = launch {
    flow<Unit> { cleanCache(target) }.flowOn(Dispatchers.IO).collect(SuspendTask(0, target, done))
}
