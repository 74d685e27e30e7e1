package app.util2

import androidx.room.util.performBlocking
import app.data.DatabaseQuery2
import app.data.QuickIcon
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Looks up the saved site icon of [url] (the first quickicon row of that url, or null); run on the
 * IO dispatcher by the history rows (history/LoadTitleCoroutine). [completion] is the compiled
 * form's continuation, unused.
 */
class FindQuickIconTask(
    private val url: String,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        performBlocking(BrowserDB.getInstance(), true, false, DatabaseQuery2(url, 12)) as QuickIcon?
}
