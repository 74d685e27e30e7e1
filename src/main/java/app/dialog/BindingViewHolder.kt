package app.dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.ItemBinder

/** A row holder around a typed view [binding]; [bind] fills it from the adapter's item. */
abstract class BindingViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    open fun bind(item: Any) {
    }

    override fun bindItem(item: Any) = bind(item)
}
