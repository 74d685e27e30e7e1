package news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.BrowserItemViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryLoadingBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistorySpaceBinding
import history.HistorySpaceItem

/**
 * One placeholder row of a today-in-history article page: the loading skeleton ([loading]) or the
 * empty space shown when there is no article (BrowserItemViewHolder type 20, the list's height).
 */
class TodayHistoryStateAdapter(val loading: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (loading) return object : RecyclerView.ViewHolder(ItemTodayHistoryLoadingBinding.inflate(inflater, parent, false).root) {}
        return BrowserItemViewHolder(ItemTodayHistorySpaceBinding.inflate(inflater, parent, false), 20)
            .apply { performBind(HistorySpaceItem(parent.height)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
