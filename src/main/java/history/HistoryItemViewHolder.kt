/*
 * Holds the inflated history row binding; the holder also serves as the key for its icon job in
 * HistoryAdapter.
 */
package history

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding

class HistoryItemViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

}
