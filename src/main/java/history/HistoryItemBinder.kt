package history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.ui.ThemeColors
import app.data.Bookmark
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding
import core.AppContext
import coroutine.CoroutineLauncher
import holders.ValueHolder
import multiadapter.ItemTypeBinder

/**
 * Binds history page rows: title text, icon letter, colour and an asynchronously loaded icon.
 */
class HistoryItemBinder(val adapter: HistoryAdapter) : ItemTypeBinder {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        HistoryItemViewHolder(
            ItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val mHolder = holder as HistoryItemViewHolder
        val item = data as Bookmark?
        if (item != null) {
            val binding = mHolder.binding
            // 标题
            val title = item.title
            if (!title.isNullOrEmpty()) {
                binding.title.text = kotlin.text.u_2.w(255, title)
            } else {
                binding.title.text = " "
            }
            val urlData = ValueHolder(0)
            urlData.value = item.url
            val titleData = ValueHolder(0)
            titleData.value = item.iconSource
            // The icon letter is iconText when non-empty, otherwise the first character of the
            // title, otherwise a space.
            val senseText = item.iconText.takeIf {
                !it.isNullOrEmpty()
            } ?: item.title?.firstOrNull()?.toString() ?: ' '.toString()
            binding.image.setEnableFavicon(true)
            // A colour of -1 means the theme's default colour is used.
            val uiColor = if (item.color==-1) {
                ThemeColors.defaultColor(AppContext.getContext())
            } else item.color
            // The load runs in adapter.scope, so onViewRecycled cancels it.
            CoroutineLauncher.launch(adapter.scope,
                null, null,
                {
                    loadTitle(titleData,
                        binding,
                        urlData, senseText,
                        uiColor
                    )
                },
                3
            )
        }
    }
}
