package result

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemFocusBinding

/** The option grid of the scan result screen (BrowserItemViewHolder type 16); a tap hands the option to the click listener. */
class OptionAdapter : HolderListAdapter() {

    private var onItemClick: ((OptionItem) -> Unit)? = null

    fun setOnItemClick(listener: (OptionItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(ItemFocusBinding.inflate(LayoutInflater.from(parent.context), parent, false), 16)

    override fun onBindViewHolder(holder: BrowserItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { onItemClick?.invoke(getItem(position) as OptionItem) }
    }
}
