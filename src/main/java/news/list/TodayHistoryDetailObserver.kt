package news.list

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity
import newslist.PredictionDate
import newslist.PredictionHeader

/**
 * Observers and taps of the today-in-history article page: 0 the title (shown in the top bar, then
 * the body is rendered), 1 no article, 2 the rendered rows, 3 the date, 4 a failed load, 5 back,
 * 6 report, 7 the to-top button.
 */
class TodayHistoryDetailObserver(val activity: TodayHistoryDetailActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                binding.textView6.text = value as String? ?: ""
                activity.viewModel.bindItem(binding.include12.textView, activity.viewModel.article)
            }
            1, 4 -> {
                activity.showPlaceholder(activity.emptyAdapter.value as TodayHistoryStateAdapter)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val rows = value as List<PredictionItem>? ?: emptyList()
                val head = rows.takeWhile { it is PredictionDate || it is PredictionHeader }
                (activity.titleAdapter.value as TodayHistoryAdapter).submitList(head)
                (activity.listAdapter.value as TodayHistoryItemAdapter).submitList(rows.drop(head.size))
                activity.showPlaceholder(null)
            }
            3 -> {
                binding.textView6.contentDescription = value as String?
            }
            5 -> activity.onBackPressed()
            6 -> (value as? View)?.isSelected = true
            else -> binding.historyRecyclerView.smoothScrollToPosition(0)
        }
    }
}
