package app.base

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.SameContent
import app.recycler.SameItem

/**
 * A ListAdapter of mixed rows whose holders are [BindingViewHolder]s. Rows compare through
 * [SameItem] / [SameContent] when they implement them, and by equality otherwise. Subclasses make
 * the holders; binding hands the row's item to the holder.
 */
abstract class BaseNewsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    public override fun getItem(position: Int): Any = super.getItem(position)

    /** Told of a tap on a row (its position and view); the rows' click actions call it. */
    var onItemClickListener: OnItemClickListener? = null

    /** Hears taps on the rows. */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    /** The list last submitted: [getCurrentList] until its diff is done (two submits in a row build on this). */
    val latestList: List<Any> get() = submitted ?: currentList
    private var submitted: List<Any>? = null

    /** Takes a list of any row type (the rows of a subclass are a subtype of Any). */
    override fun submitList(list: List<Any>?) {
        submitted = list
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BindingViewHolder -> holder.bind(getItem(position))
            is ItemBinder -> holder.bindItem(getItem(position))
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is SameItem) oldItem.isSameItem(newItem) else oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is SameContent) oldItem.isSameContent(newItem) else oldItem == newItem
        }
    }
}
