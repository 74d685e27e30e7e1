package app.browser.work

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter whose rows are [MultiTypeViewHolder]s: [create] builds a row from the
 * inflater and parent, binding goes through the holder's lifecycle, and recycling ends it.
 */
abstract class MultiTypeListAdapter<T : Any> : ListAdapter<T, MultiTypeViewHolder>(identityDiff()) {

    abstract fun create(inflater: LayoutInflater, parent: ViewGroup): MultiTypeViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder =
        create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        holder.performBind(getItem(position))
    }

    override fun onViewRecycled(holder: MultiTypeViewHolder) {
        holder.recycle()
    }

    public override fun getItem(position: Int): T = super.getItem(position)

    companion object {
        /** Rows are the same when they are equal; contents are the same when they are the same object. */
        fun <T : Any> identityDiff() = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem === newItem
        }
    }
}
