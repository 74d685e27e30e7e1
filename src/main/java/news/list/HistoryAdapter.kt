/*
 * Builds the today-in-history list's rows: each item's itemType becomes its view type, and that
 * picks the ad layout or the entry layout, both wrapped in one HistoryItemHolder class.
 */
package news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsAdapter
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryListAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryListBinding
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryListActivity

/**
 * The today-in-history list: [EntryItem] rows (itemType 0) and [NativeAdItem] rows (itemType 1),
 * both bound by [HistoryItemHolder].
 */
class HistoryAdapter(val activity: TodayHistoryListActivity) : BaseNewsAdapter() {

    /**
     * Every item must be a NewsListItem, since its itemType is read through this cast.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as NewsListItem).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only type 1 gets the ad layout; 0 or any other value falls through to the entry layout.
        return if (viewType == 1) {
            HistoryItemHolder(this, ItemTodayHistoryListAdBinding.inflate(inflater, parent, false))
        } else {
            HistoryItemHolder(this, ItemTodayHistoryListBinding.inflate(inflater, parent, false))
        }
    }
}
