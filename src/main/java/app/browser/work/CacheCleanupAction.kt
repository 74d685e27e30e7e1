package app.browser.work

import app.browser.model.CacheEntry
import app.files.FileOps
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.cleanCache(target: CacheEntry) {
    FileOps.delete(target.path)
    FileSync.sync(File(target.path).parent)
    // The row is removed only after the file delete and directory sync return.
    BrowserDB.getInstance().cacheDao().deleteByPath(target.path)
    emit(Unit)
}
