package keyboard

import app.browser.actions.WebFragment

/**
 * Told when the soft keyboard opens or closes over the web tab ([kind] 20): the find-in-page bar
 * is lifted above the keyboard.
 */
class KeyboardListener(private val fragment: WebFragment, private val kind: Int) : app.keyboard.KeyboardListener {
    override fun onKeyboardChanged(height: Int) {
        val binding = fragment.viewBinding ?: return
        binding.pageSearchBar.translationY = -height.toFloat()
    }
}
