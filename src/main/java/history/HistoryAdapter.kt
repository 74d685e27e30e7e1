package history

import androidx.recyclerview.widget.RecyclerView
import coroutine.AppDispatchers
import coroutine.CoroutineLauncher
import lambdas.ItemTypeResolver
import multiadapter.MultiTypeAdapter
import scopes.AppScope

/**
 * View type 0 is a date header and 1 is a page row.
 */
class HistoryAdapter(data: ArrayList<Any?>) : MultiTypeAdapter(data) {

    val scope: AppScope = CoroutineLauncher.createScope(
        kotlin.coroutines.e_2.d(
            CoroutineLauncher.newJob(),
            AppDispatchers.background
        )
    )

    init {
        typeBinders.put(0, HistoryHeadBinder(this))
        typeBinders.put(1, HistoryItemBinder(this))
        itemViewTypeListener = ItemTypeResolver(8)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // This cancels every child of the shared scope, not only the recycled holder's icon load.
        CoroutineLauncher.cancelChildren(scope.context)
    }
}
