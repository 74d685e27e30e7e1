package news.list

import android.view.View
import app.browser.work.MultiTypeViewHolder
import kotlinx.coroutines.CoroutineScope

/** [notifyItemClick] as a launch block (a tap on a "more topics" row). */
class NewsMidItemClickCoroutine(
    val view: View,
    val adapter: NewsMidAdapter,
    val holder: MultiTypeViewHolder,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = notifyItemClick(view, adapter, holder)
}
