/*
 * Shows a creator page as a list with one header item followed by video grid cells, and picks the
 * holder type by checking whether an item is a ShortUserHeader. ListAdapter compares submitted
 * lists through DIFF. Videos match by id, any two headers match each other, and other items match
 * only as the same instance. Contents count as unchanged only for the very same object, so a
 * rebuilt item is always rebound. After each bind, the optional handler receives the holder, the
 * item and its position.
 */
package app.shortvideo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.model.WebsiteInfo
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.databinding.ItemShortGridBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortUserHeadBinding

/** The creator header item of the creator page. */
class ShortUserHeader(val info: WebsiteInfo) : ShortListItem()

/**
 * The creator page's list: the creator header, then a grid of the creator's videos. [handler] is
 * called on every bind with (holder, item, position), which lets the page load more near the end.
 */
class ShortUserAdapter : ListAdapter<ShortListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Null by default, so binds made before it is set are not reported.
     */
    var handler: ((Any?, Any?, Any?) -> Unit)? = null

    /**
     * Every item that is not a ShortUserHeader must be a ShortVideoItem, because onBindViewHolder
     * casts it to one.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ShortUserHeader) TYPE_HEAD else TYPE_VIDEO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEAD) {
            ShortUserHeadHolder(ItemShortUserHeadBinding.inflate(inflater, parent, false))
        } else {
            GridHolder(ItemShortGridBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ShortUserHeadHolder -> holder.bind((item as ShortUserHeader).info)
            is GridHolder -> holder.bind(item as ShortVideoItem)
        }
        // Runs after the holder is bound, so the callback sees the views already filled for this
        // position.
        handler?.invoke(holder, item, position)
    }

    /** One video of the grid; a click opens the player at this video. */
    class GridHolder(val binding: ItemShortGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShortVideoItem) {
            try {
                // Anything thrown while starting the load is swallowed, so the title and click
                // listener are still set. A null or failed cover leaves the dark gray cell.
                Glide.with(binding.imageView).load(item.video.coverUrl())
                    .placeholder(ColorDrawable(Color.DKGRAY))
                    .error(ColorDrawable(Color.DKGRAY))
                    .into(binding.imageView)
            } catch (ignored: Throwable) {
            }
            binding.titleText.text = item.video.title()
            // A new action is made on each bind, so a recycled holder opens the item it shows now.
            val open = ShortClickAction(item, 4)
            binding.root.setOnClickListener { open.invoke(it) }
        }
    }

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_VIDEO = 1

        private val DIFF = object : DiffUtil.ItemCallback<ShortListItem>() {
            override fun areItemsTheSame(oldItem: ShortListItem, newItem: ShortListItem): Boolean {
                // A reloaded list keeps a video's cell when the ids match, even if the
                // ShortVideoItem is a new instance.
                if (oldItem is ShortVideoItem && newItem is ShortVideoItem) return oldItem.video.id == newItem.video.id
                // Any header replaces the previous header in place instead of being removed and
                // inserted.
                if (oldItem is ShortUserHeader && newItem is ShortUserHeader) return true
                return oldItem === newItem
            }

            // Identity comparison: a new ShortVideoItem with the same id still counts as changed
            // and is rebound.
            override fun areContentsTheSame(oldItem: ShortListItem, newItem: ShortListItem): Boolean =
                oldItem === newItem
        }
    }
}
