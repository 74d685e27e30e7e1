/*
 * Waits 234 ms, then passes the view and the holder's position to the adapter's onItemClick.
 */
package news.list

import android.view.View
import app.browser.work.MultiTypeViewHolder
import kotlinx.coroutines.delay

suspend fun notifyItemClick(
    view: View,
    adapter: NewsMidAdapter,
    holder: MultiTypeViewHolder
) {
    delay(234L)
    adapter.onItemClick.invoke(view, holder.getPosition())
}
