package news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsAdapter
import app.browser.work.MultiTypeViewHolder
import app.camera.adapter.BindingViewHolder
import app.ui.handlers.BrowserItemViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryTextBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryTitleBinding
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity

/**
 * Rows of a today-in-history article page ([PredictionItem]s): the title (BrowserItemViewHolder
 * type 19), headings and paragraphs (type 18) and the native-ad rows between paragraphs
 * ("History_detail_native", bound by MultiTypeViewHolder).
 * The page keeps its title rows in one of these and the body in a [TodayHistoryItemAdapter].
 */
open class TodayHistoryAdapter(val activity: TodayHistoryDetailActivity) : BaseNewsAdapter() {

    override fun getItemViewType(position: Int): Int = (getItem(position) as PredictionItem).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TodayHistoryItem.TYPE -> MultiTypeViewHolder(this, ItemTodayHistoryAdBinding.inflate(inflater, parent, false))
            19 -> BrowserItemViewHolder(ItemTodayHistoryTitleBinding.inflate(inflater, parent, false))
            else -> BrowserItemViewHolder(ItemTodayHistoryTextBinding.inflate(inflater, parent, false), 18)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<Any?>).performBind(getItem(position))
    }
}
