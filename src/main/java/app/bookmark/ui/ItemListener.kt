package app.bookmark.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.web.devbroodyy.max.browser.databinding.ItemBookmarkBinding
import kotlinx.coroutines.launch

/**
 * Binds a bookmark row: its name, a folder icon or the site icon (loaded by [loadBookmarkIcon]),
 * the pinned mark and, in selection mode, the check mark in place of the more button.
 */
class ItemListener(private val adapter: BookmarkAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<BookmarkListItem, ItemListener.Holder> {

    class Holder(val binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBookmarkBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: Holder, position: Int, item: BookmarkListItem?) {
        if (item == null) return
        val binding = holder.binding
        val bookmark = item.bookmark
        binding.nameSite.text = bookmark.name.ifEmpty { bookmark.url }
        val isFolder = bookmark.type == BookmarkType.FOLDER
        binding.faviconSite.isVisible = isFolder
        binding.imgSite.isVisible = !isFolder
        // The pinned mark shows for pages on the home screen.
        binding.secondImage.isSelected = item.expanded || item.checked
        binding.separateLine.isVisible = position < adapter.items.size - 1
        if (!isFolder) {
            binding.imgSite.setEnableFavicon(true)
            val pos = holder.bindingAdapterPosition
            adapter.iconJobs[holder] = adapter.scope.launch { adapter.loadBookmarkIcon(pos, bookmark, binding.imgSite) }
        }
    }
}
