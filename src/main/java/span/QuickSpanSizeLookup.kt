/*
 * Gives a grid position the full span count when it belongs to a FullSpanAdapter or to an
 * ItemAdapter view type marked full-span. ConcatAdapter children are handled the same way.
 * Otherwise the optional delegate decides, with 1 span when no delegate is set.
 */
package span

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.source.FullSpanAdapter
import app.source.ItemAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class QuickSpanSizeLookup(val manager: QuickGridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    var delegate: GridLayoutManager.SpanSizeLookup? = null

    override fun getSpanSize(i: Int): Int {
        val b = manager
        val adapter = b.u ?: return 1
        if (adapter is ConcatAdapter) {
            // ConcatAdapter maps the global position to the child adapter and a local position.
            // The local position is used for the view type, but the delegate still receives the
            // global position i.
            val pair = adapter.getWrappedAdapterAndPosition(i)
            val currentAdapter = pair.first
            return when {
                currentAdapter is FullSpanAdapter -> b.spanCount
                currentAdapter is ItemAdapter -> {
                    val viewType = currentAdapter.getItemViewType(pair.second as Int)
                    if (currentAdapter.isFullSpanItem(viewType)) b.spanCount else delegate?.getSpanSize(i) ?: 1
                }
                else -> delegate?.getSpanSize(i) ?: 1
            }
        }
        return when {
            adapter is FullSpanAdapter -> b.spanCount
            adapter is ItemAdapter -> {
                val viewType = adapter.getItemViewType(i)
                if (adapter.isFullSpanItem(viewType)) b.spanCount else delegate?.getSpanSize(i) ?: 1
            }
            else -> delegate?.getSpanSize(i) ?: 1
        }
    }
}
