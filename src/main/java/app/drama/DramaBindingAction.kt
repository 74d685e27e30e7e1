package app.drama

import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding

/** Writes a drama row's live values into its views: kind 0 the subtitle line. */
class DramaBindingAction(private val binding: ItemDramaHistoryBinding, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        binding.subtitleText.text = value as CharSequence?
    }
}
