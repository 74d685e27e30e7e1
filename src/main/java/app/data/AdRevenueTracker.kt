package app.data

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reads the visible range of [recyclerView] and hands it to [callback] as
 * `[first, last]` adapter positions: kind 25 takes the first completely visible row, other kinds
 * the first visible row. Nothing is reported while the list is empty or not laid out. [adapter] is
 * the list's adapter, kept for the callback's side.
 */
class AdRevenueTracker(
    val callback: (Any?) -> Unit,
    val adapter: RecyclerView.Adapter<*>,
    val recyclerView: RecyclerView,
    val kind: Int
) : Runnable {
    override fun run() {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (adapter.itemCount == 0) return
        val first = if (kind == 25) {
            manager.findFirstCompletelyVisibleItemPosition()
        } else {
            manager.findFirstVisibleItemPosition()
        }
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < 0) return
        callback(listOf(first, last))
    }
}
