package app.shortvideo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.handlers.BrowserItemViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemShortGridBinding

/**
 * The grid of short videos inside a feed row: each cell is a BrowserItemViewHolder of view type 2
 * (cover, title, like). A tap opens the player with this grid's videos.
 */
class PlaylistAdapter : ListAdapter<ShortVideoItem, BrowserItemViewHolder>(DIFF) {

    override fun submitList(list: List<ShortVideoItem>?) {
        // The player opened from a cell of a grid without a view model starts from these videos.
        list?.forEachIndexed { index, item ->
            item.position = index
            item.siblings = list
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder {
        val binding = ItemShortGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrowserItemViewHolder(binding, 2)
    }

    override fun onBindViewHolder(holder: BrowserItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ShortVideoItem>() {
            override fun areItemsTheSame(oldItem: ShortVideoItem, newItem: ShortVideoItem): Boolean =
                oldItem.video.id == newItem.video.id

            override fun areContentsTheSame(oldItem: ShortVideoItem, newItem: ShortVideoItem): Boolean =
                oldItem === newItem
        }
    }
}
