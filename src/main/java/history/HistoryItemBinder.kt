/*
 * Creates and binds the page rows that HistoryAdapter registers as view type 1. Binding sets the
 * title at once, then starts an icon load in the adapter's scope. The job is recorded under the
 * holder so HistoryAdapter can cancel it when that holder is recycled.
 */
package history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.ui.ThemeColors
import app.data.PageRecord
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class HistoryItemBinder(val adapter: HistoryAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryItemViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryItemViewHolder =
        HistoryItemViewHolder(
            ItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun onBind(holder: HistoryItemViewHolder, position: Int, data: Any?) {
        val mHolder = holder
        val item = data as PageRecord?
        if (item != null) {
            val binding = mHolder.binding
            // 标题
            val title = item.name
            if (!title.isNullOrEmpty()) {
                // Titles are cut to 255 characters, and an empty or null name becomes a single
                // space.
                binding.title.text = title.take(255)
            } else {
                binding.title.text = " "
            }
            val urlData = Ref.ObjectRef<Any?>()
            urlData.element = item.url
            val titleData = Ref.ObjectRef<Any?>()
            titleData.element = item.iconUrl
            // The fallback letter for the icon is firstName if set, else the first character of
            // name, else a space; for example, name "Maps" with no firstName gives "M".
            val senseText = item.firstName.takeIf {
                !it.isNullOrEmpty()
            } ?: item.name?.firstOrNull()?.toString() ?: ' '.toString()
            binding.image.setEnableFavicon(true)
            // An iconBgColor of -1 selects the theme's default color instead.
            val uiColor = if (item.iconBgColor==-1) {
                ThemeColors.defaultColor(binding.root.context)
            } else item.iconBgColor
            // The job starts on Dispatchers.Default through the adapter scope; loadTitle itself
            // moves to IO for the lookup and to Main for binding.
            adapter.iconJobs[mHolder] = adapter.scope.launch {
                loadTitle(titleData,
                    binding,
                    urlData, senseText,
                    uiColor
                )
            }
        }
    }
}
