/*
 * Flips the favorite toggle's selected state each time it is invoked; both id branches do the same
 * thing, so every id behaves alike.
 */
package app.bookmark.ui

import com.web.devbroodyy.max.browser.databinding.ActivityBookmarkCreateBinding

class FavoriteToggleHandler(private val binding: ActivityBookmarkCreateBinding, private val id: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                binding.favoriteToggle.isSelected = !binding.favoriteToggle.isSelected
            }

            else -> {
                binding.favoriteToggle.isSelected = !binding.favoriteToggle.isSelected
            }
        }
    }
}
