package app.drama

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding

/**
 * Drama rows drawn by [MultiTypeViewHolder]: with [grid] false the history list (row type 7,
 * live titles and select box), with [grid] true the plain grid (row type 8). A tap hands the
 * item to [onItemClick], a long press to [onItemLongClick].
 */
open class DramaListAdapter(val grid: Boolean) : ListAdapter<DramaItem, MultiTypeViewHolder>(DIFF) {

    var onItemClick: ((DramaItem) -> Unit)? = null
    var onItemLongClick: ((DramaItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder {
        val binding = ItemDramaHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (grid) MultiTypeViewHolder(this as DramaGridAdapter, binding)
        else MultiTypeViewHolder(this as DramaHistoryListAdapter, binding)
    }

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.performBind(item)
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(item)
            onItemLongClick != null
        }
    }

    override fun onViewRecycled(holder: MultiTypeViewHolder) {
        holder.recycle()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DramaItem>() {
            override fun areItemsTheSame(oldItem: DramaItem, newItem: DramaItem) = oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DramaItem, newItem: DramaItem) = oldItem === newItem
        }
    }
}

/** The drama history list (row type 7). */
class DramaHistoryListAdapter : DramaListAdapter(false)

/** The drama grid (row type 8). */
class DramaGridAdapter : DramaListAdapter(true)
