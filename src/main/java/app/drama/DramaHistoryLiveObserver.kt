package app.drama

import android.view.View
import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding

/**
 * Writes a drama row's live values into its views: kinds 1 and 3 the status line (the episode
 * watched to; hidden while empty), kind 2 the row's selection mark.
 */
class DramaHistoryLiveObserver(private val binding: ItemDramaHistoryBinding, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 2) {
            binding.imageView.isSelected = value == true
            return
        }
        val text = value as CharSequence?
        val status = binding.statusView
        (status as? TextView)?.text = text
        status.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
