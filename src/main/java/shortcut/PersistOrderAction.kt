package shortcut

import app.data.NaviData
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Saves the new order of the shortcuts that a drag renumbered: the rows are written back with
 * their new order (an insert replaces the row of the same url and user).
 */
class PersistOrderAction(
    private val items: Ref.ObjectRef<ArrayList<NaviData>>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = items.element ?: return
        if (list.isNotEmpty()) {
            BrowserDB.getInstance().naviDao().insertAll(list)
        }
    }
}
