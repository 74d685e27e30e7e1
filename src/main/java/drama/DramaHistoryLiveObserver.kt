package drama

import android.view.View
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding

/**
 * Observer of one drama history row's state: [kind] 2 = selection (the tick), 1 and 3 = how far
 * the drama was watched (shown under the title; hidden without a value).
 */
class DramaHistoryLiveObserver(private val binding: ItemDramaHistoryBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 2) {
            binding.imageSelect.isSelected = value == true
            return
        }
        val text = value?.toString()
        binding.textWatchingTo.text = text ?: ""
        binding.textWatchingTo.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
