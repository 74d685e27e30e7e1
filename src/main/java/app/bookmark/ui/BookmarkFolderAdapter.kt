package app.bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemSelectBookmarkFolderBinding

/**
 * The folder picker's list: one row per folder in [items] (the root folder first), drawn by
 * [MultiTypeViewHolder]; the checked row is the folder picked.
 */
class BookmarkFolderAdapter(val items: MutableList<BookmarkItem> = ArrayList()) :
    RecyclerView.Adapter<MultiTypeViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder {
        val binding = ItemSelectBookmarkFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MultiTypeViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /** Checks the folder at [position] and unchecks the others. */
    fun check(position: Int) {
        items.forEachIndexed { index, item -> item.checked = index == position }
        notifyDataSetChanged()
    }
}
