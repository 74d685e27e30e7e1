package history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.Bookmark
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.databinding.ItemHistoryHeadBinding
import multiadapter.ItemTypeBinder
import timeutil.DateFormats
import java.util.Date

/**
 * Binds date header rows. item.time drives the title, and the divider is shown only below the
 * first row.
 */
class HistoryHeadBinder(val adapter: HistoryAdapter) : ItemTypeBinder {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        HistoryHeadViewHolder(
            ItemHistoryHeadBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val mHolder = holder as HistoryHeadViewHolder
        val item = data as Bookmark?
        if (item != null) {
            val binding = mHolder.binding
            // A time of 0 or less leaves the title untouched, so a recycled holder keeps its
            // earlier text.
            if (item.time > 0L) {
                // adapter.recyclerView stays null until the adapter is attached; binding earlier
                // throws.
                val recyclerView =
                    adapter.recyclerView ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")
                val headTitle = AppUtils.formatRelativeDate(item.time, recyclerView.context)
                if (!headTitle.isNullOrEmpty()) {
                    binding.title.text = headTitle
                } else {
                    // When no relative label is produced, the plain year-month-day date is shown
                    // instead.
                    val datetime = DateFormats.forPattern("yyyy-MM-dd").format(Date(item.time))
                    if (!datetime.isNullOrEmpty()) {
                        binding.title.text = datetime
                    }
                }
            }
            val divider = binding.vLine
            // The divider is hidden at adapter position 0.
            divider.visibility = if (mHolder.bindingAdapterPosition > 0) View.VISIBLE else View.GONE
        }
    }

}
