package holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.ItemBinder

/**
 * A row holder around a view [binding] of type [VB] that may be handed any item ([bind] with null
 * for none) and releases what it holds in [onViewRecycled] (MultiTypeViewHolder).
 */
abstract class BindingViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    open fun bind(data: Any?) {
    }

    open fun onViewRecycled() {
    }

    override fun bindItem(item: Any) = bind(item)
}
