package listeners

import android.view.View
import app.keyboard.KeyboardListener
import com.web.devbroodyy.max.browser.ui.search.SearchActivity

/**
 * Told when the soft keyboard opens or closes over the search page ([kind] 14): the suggestions
 * and result lists end above the keyboard, and the history comes back when it closes on an
 * empty input.
 */
class KeyboardStateListener(private val activity: SearchActivity, private val kind: Int) : KeyboardListener {
    override fun onKeyboardChanged(height: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        val binding = activity.binding()
        binding.bottomView.layoutParams = binding.bottomView.layoutParams.apply { this.height = height }
        binding.bottomView.visibility = if (height > 0) View.VISIBLE else View.GONE
        if (height == 0 && activity.lastQuery.isEmpty()) {
            binding.suggestionList.visibility = View.GONE
        }
    }
}
