package U2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The home feed's load-more check (kind 24), run once scrolling settles: when one of the last
 * [PREFETCH_DISTANCE] rows of [adapter] is on screen, [loadMore] asks for the next page.
 */
class FeedLoadMoreCheck(
    private val loadMore: (Any?) -> Unit,
    private val adapter: RecyclerView.Adapter<*>,
    private val list: RecyclerView,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {

    override fun run() {
        val manager = list.layoutManager as? LinearLayoutManager ?: return
        val count = adapter.itemCount
        if (count == 0) return
        if (manager.findLastVisibleItemPosition() >= count - PREFETCH_DISTANCE) {
            loadMore(null)
        }
    }

    companion object {
        const val PREFETCH_DISTANCE = 3
    }
}
