/*
 * Holds the inflated header row binding so HistoryHeadBinder can reach its title and divider
 * views.
 */
package history

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemHistoryHeadBinding

class HistoryHeadViewHolder(val binding: ItemHistoryHeadBinding) : RecyclerView.ViewHolder(binding.root) {

}
