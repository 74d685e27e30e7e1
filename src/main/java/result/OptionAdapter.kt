package result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemFocusBinding

/** The option grid of the scan result screen; a tap hands the option to the click listener. */
class OptionAdapter : ListAdapter<OptionItem, OptionAdapter.Holder>(DIFF) {

    private var onItemClick: ((OptionItem) -> Unit)? = null

    fun setOnItemClick(listener: (OptionItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemFocusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.imageView.setImageResource(item.icon)
        holder.binding.labelView.setText(item.title)
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    class Holder(val binding: ItemFocusBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<OptionItem>() {
            override fun areItemsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem == newItem
        }
    }
}
