package news.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseNewsAdapter
import app.base.BindingViewHolder
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryTextBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryTitleBinding
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity
import newslist.PredictionDate
import newslist.PredictionHeader

/**
 * Rows of a today-in-history article page ([PredictionItem]s): the title, headings, paragraphs and
 * the native-ad rows between paragraphs ("History_detail_native", bound by MultiTypeViewHolder).
 * The page keeps its title rows in one of these and the body in a [TodayHistoryItemAdapter].
 */
open class TodayHistoryAdapter(val activity: TodayHistoryDetailActivity) : BaseNewsAdapter() {

    override fun getItemViewType(position: Int): Int = (getItem(position) as PredictionItem).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TodayHistoryItem.TYPE -> MultiTypeViewHolder(this, ItemTodayHistoryAdBinding.inflate(inflater, parent, false))
            PredictionDate.TYPE -> TextRowHolder(ItemTodayHistoryTitleBinding.inflate(inflater, parent, false))
            else -> TextRowHolder(ItemTodayHistoryTextBinding.inflate(inflater, parent, false))
        }
    }

    /** A title, heading or paragraph row. */
    class TextRowHolder(binding: ViewBinding) : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            when (val b = binding) {
                is ItemTodayHistoryTitleBinding -> b.title.text = (item as PredictionDate).text
                is ItemTodayHistoryTextBinding -> {
                    val heading = item is PredictionHeader
                    b.textView.text = if (heading) (item as PredictionHeader).text else (item as PredictionSubclass).text
                    b.textView.setTypeface(null, if (heading) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        }
    }
}
