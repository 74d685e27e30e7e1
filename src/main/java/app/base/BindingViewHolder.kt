package app.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row holder around a view binding: the row view is the binding's root, and [bind] fills it from
 * the adapter's item at this position ([BaseNewsAdapter.onBindViewHolder] calls it).
 */
open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: Any) {
    }
}
