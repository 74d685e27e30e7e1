/*
 * Shows the drama tab's category chips as a list adapter whose diff matches rows by category id
 * and rebinds a row when its category or selected flag changes; each bind writes the chip's name
 * and selected look and attaches a click listener carrying this adapter and the row's item.
 */
package app.drama

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ActionClickListener
import com.web.devbroodyy.max.browser.databinding.ItemDramaHomeCategoryBinding
import shortplay.DramaCategory

/**
 * The drama tab's category chips; a tap hands the chip's category to [onItemClick] (the view
 * model's toggleCategory), which flips its selection.
 */
class DramaCategoryAdapter(var onItemClick: (DramaCategory) -> Unit = {}) :
    ListAdapter<DramaCategoryItem, DramaCategoryAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemDramaHomeCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemDramaHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.textView.text = item.category.name
        holder.binding.textView.isSelected = item.selected
        /**
         * Set on every bind because a recycled holder serves other positions, so the listener must
         * carry the current item.
         */
        holder.binding.root.setOnClickListener(ActionClickListener(4, this, item))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DramaCategoryItem>() {
            // A chip keeps its identity across a selection flip, so the row updates in place
            // instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: DramaCategoryItem, newItem: DramaCategoryItem) =
                oldItem.category.id == newItem.category.id

            // Comparing the selected flag makes a toggle rebind the row, refreshing isSelected.
            override fun areContentsTheSame(oldItem: DramaCategoryItem, newItem: DramaCategoryItem) =
                oldItem.category == newItem.category && oldItem.selected == newItem.selected
        }
    }
}
