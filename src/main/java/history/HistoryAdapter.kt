package history

import adapter.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackDispatcher
import app.data.PageRecord
import com.chad.library.adapter4.BaseMultiItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * View type 0 is a date header and 1 is a page row.
 */
class HistoryAdapter(data: ArrayList<Any>) : BaseMultiItemAdapter<Any>(data) {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Each row holder's icon load (HistoryItemBinder), cancelled when that holder is recycled. */
    val iconJobs = HashMap<RecyclerView.ViewHolder, Job>()

    /** The rows as CallbackDispatcher reads them. */
    val records: List<Any>
        get() = items

    /** Row clicks go to this dispatcher (CallbackDispatcher kind 23, set by HistoryFactory). */
    var dispatcher: CallbackDispatcher? = null
        set(value) {
            field = value
            setOnItemClickListener { _, view, position -> value?.onItemClick(this as ItemAdapter, view, position) }
        }

    init {
        addItemType(0, HistoryHeadBinder(this))
        addItemType(1, HistoryItemBinder(this))
        onItemViewType { position, list -> (list[position] as PageRecord).type }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only the recycled holder's icon load is cancelled; the other rows keep loading.
        iconJobs.remove(holder)?.cancel()
    }
}
