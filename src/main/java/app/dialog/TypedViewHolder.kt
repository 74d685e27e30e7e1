package app.dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.ItemBinder

/** A row holder for items of one type [T]; rows of another type are left as they are. */
abstract class TypedViewHolder<T : Any>(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    abstract fun bind(item: T)

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: Any) {
        (item as? T)?.let { bind(it) }
    }
}
