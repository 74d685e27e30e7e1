/*
 * MultiTypeViewHolder creates and binds every tab row, given this adapter. DIFF tells tabs apart
 * by homeType.
 */
package app.drama

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemDramaTabBinding

/** The drama tab's row of home-category tabs; a tap hands the tab to [onTabSelected]. */
class DramaTabAdapter : ListAdapter<DramaTabItem, MultiTypeViewHolder>(DIFF) {

    var onTabSelected: ((DramaTabItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder =
        MultiTypeViewHolder(this, ItemDramaTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        // Binding is left to the holder, which got this adapter when it was created.
        holder.performBind(getItem(position))
    }

    override fun onViewRecycled(holder: MultiTypeViewHolder) {
        // Lets the holder undo its bind before the row is reused.
        holder.recycle()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DramaTabItem>() {
            // Two tabs with the same homeType are the same row.
            override fun areItemsTheSame(oldItem: DramaTabItem, newItem: DramaTabItem) = oldItem.homeType == newItem.homeType

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DramaTabItem, newItem: DramaTabItem) = oldItem === newItem
        }
    }
}
