/*
 * ListAdapter diffs each submitted list on a background thread and updates only the rows that
 * changed. DIFF matches dramas by id and compares only title, cover and total. Each bind hides the
 * type label and the select box, so every row shows only the cover, title and count.
 */
package app.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding

/**
 * A list of dramas (favourites, history): cover, title and episode count. A tap and a long press
 * hand the drama to [onItemClick] and [onItemLongClick].
 */
class DramaHistoryAdapter : ListAdapter<ShortPlay, DramaHistoryAdapter.Holder>(DIFF) {

    /**
     * The callbacks default to doing nothing, so taps on a list with no handlers set are ignored.
     */
    var onItemClick: (ShortPlay) -> Unit = {}
    var onItemLongClick: (ShortPlay) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemDramaHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.textTitle.text = item.title
        binding.textType.visibility = View.GONE
        // A total of 0 or below leaves the count blank instead of showing "0".
        binding.textWatchingTo.text = if (item.total > 0) item.total.toString() else ""
        binding.imageSelect.visibility = View.GONE
        // Any failure to load the cover is swallowed, so a bad image can't stop the row from
        // binding.
        try {
            Glide.with(binding.imageCover).load(item.coverImage).into(binding.imageCover)
        } catch (ignored: Throwable) {
        }
        binding.root.setOnClickListener { onItemClick(item) }
        binding.root.setOnLongClickListener {
            onItemLongClick(item)
            // Returning true consumes the long press, so no tap follows it.
            true
        }
    }

    class Holder(val binding: ItemDramaHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ShortPlay>() {
            override fun areItemsTheSame(oldItem: ShortPlay, newItem: ShortPlay) = oldItem.id == newItem.id
            // Changes to other fields don't count as content changes, so they don't redraw the
            // row.
            override fun areContentsTheSame(oldItem: ShortPlay, newItem: ShortPlay) =
                oldItem.title == newItem.title && oldItem.coverImage == newItem.coverImage && oldItem.total == newItem.total
        }
    }
}
