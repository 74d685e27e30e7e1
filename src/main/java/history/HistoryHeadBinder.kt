/*
 * Creates and binds the date header rows that HistoryAdapter registers as view type 0. The title
 * prefers a relative date label from AppUtils and falls back to a formatted calendar date.
 */
package history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.PageRecord
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.databinding.ItemHistoryHeadBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds date header rows. item.createTime drives the title, and the divider is shown only below the
 * first row.
 */
class HistoryHeadBinder(val adapter: HistoryAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryHeadViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryHeadViewHolder =
        HistoryHeadViewHolder(
            ItemHistoryHeadBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    /**
     * A null item leaves the recycled holder's earlier title and divider unchanged.
     */
    override fun onBind(holder: HistoryHeadViewHolder, position: Int, data: Any?) {
        val mHolder = holder
        val item = data as PageRecord?
        if (item != null) {
            val binding = mHolder.binding
            // A createTime of zero or less skips the title, so the view keeps any text from an
            // earlier bind.
            if (item.createTime > 0L) {
                val recyclerView = adapter.recyclerView
                val headTitle = AppUtils.formatRelativeDate(item.createTime, recyclerView.context)
                if (!headTitle.isNullOrEmpty()) {
                    binding.title.text = headTitle
                } else {
                    // Runs only when the relative label is null or empty, and formats with the
                    // device's default locale and time zone.
                    val datetime = SimpleDateFormat("yyyy-MM-dd").format(Date(item.createTime))
                    if (!datetime.isNullOrEmpty()) {
                        binding.title.text = datetime
                    }
                }
            }
            val divider = binding.divider
            // bindingAdapterPosition is 0 for the first row and NO_POSITION (-1) for a detached
            // holder, and both cases hide the divider.
            divider.visibility = if (mHolder.bindingAdapterPosition > 0) View.VISIBLE else View.GONE
        }
    }

}
