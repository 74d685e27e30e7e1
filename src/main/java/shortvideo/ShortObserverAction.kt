package shortvideo

import app.ui.handlers.BrowserItemViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemShortGridBinding

/**
 * Observer of one stream of a short-video grid tile: [kind] 0 = like count, 1 = playing state,
 * 2 = comment count. Counts refresh the tile's like text; the playing state dims other tiles.
 */
class ShortObserverAction(private val holder: BrowserItemViewHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = holder.viewBinding as? ItemShortGridBinding ?: return
        when (kind) {
            1 -> binding.root.alpha = if (value == false) 0.6f else 1.0f
            else -> binding.root.contentDescription = value?.toString()
        }
    }
}
