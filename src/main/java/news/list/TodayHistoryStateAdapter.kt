package news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryLoadingBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistorySpaceBinding

/**
 * One placeholder row of a today-in-history article page: the loading skeleton ([loading]) or the
 * empty space shown when there is no article.
 */
class TodayHistoryStateAdapter(val loading: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = if (loading) {
            ItemTodayHistoryLoadingBinding.inflate(inflater, parent, false)
        } else {
            ItemTodayHistorySpaceBinding.inflate(inflater, parent, false)
        }
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
