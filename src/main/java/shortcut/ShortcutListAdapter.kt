package shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.data.NaviData
import app.navi.NaviViewHolder
import app.ui.handlers.ActionClickListener
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemNaviGridBinding
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import Pa.WebHomeRef
import registry.ShortcutRegistry
import webhome.WebHomeCallback

/**
 * The home page's shortcut grid: one tile (item_navi_grid) per [NaviData] with its name. A tap opens the shortcut
 * through ActionClickListener kind 1 (taps within 500 ms of the last are ignored); [togglePinned] and [remove] come from the
 * long-press menu. [callback] ties the grid to its home view.
 */
class ShortcutListAdapter : ListAdapter<NaviData, NaviViewHolder>(DIFF) {
    var callback: WebHomeRef? = null

    /** The home view as the drag callback reaches it (the same home view as [callback]'s). */
    val listener: WebHomeCallback?
        get() = callback?.let { WebHomeCallback(it.homeView) }

    public override fun getItem(position: Int): NaviData = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NaviViewHolder {
        val binding = ItemNaviGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NaviViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: NaviViewHolder, position: Int) {
        val item = getItem(position)
        // The trailing tile (WebHomeView's "nbzrkg") has no name of its own: it reads More.
        holder.binding?.title?.text = if (item.category == "nbzrkg") holder.itemView.context.getString(R.string.ctl_more) else item.name
        holder.itemView.setOnClickListener { view -> ActionClickListener(1, this, holder).onClick(view) }
        // A long press picks the tile up: dragging moves it, letting go in place opens its menu.
        holder.itemView.setOnLongClickListener {
            callback?.homeView?.helper?.startDrag(holder)
            callback != null
        }
    }

    /** Pins an unpinned shortcut or unpins a pinned one; the shortcut itself stays. */
    fun togglePinned(item: NaviData) {
        ShortcutRegistry.togglePin(item.url)
        notifyItemChanged(currentList.indexOf(item))
    }

    /** Removes the shortcut from the grid and the registry. */
    fun remove(item: NaviData) {
        ShortcutRegistry.remove(item.url)
        submitList(currentList.filter { it !== item })
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<NaviData>() {
            override fun areItemsTheSame(oldItem: NaviData, newItem: NaviData): Boolean =
                oldItem.uuid == newItem.uuid && oldItem.url == newItem.url

            override fun areContentsTheSame(oldItem: NaviData, newItem: NaviData): Boolean =
                oldItem.name == newItem.name && oldItem.iconUrl == newItem.iconUrl
        }
    }
}
