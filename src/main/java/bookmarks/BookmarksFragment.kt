/*
 * Shows the bookmarks tab as a single text view whose text is set to the bookmarks title string.
 */
package bookmarks

import android.view.View
import androidx.lifecycle.ViewModel
import app.ui.base.BaseLayoutFragment
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.FragmentBookmarkBinding

/** The bookmarks tab of TabManager (tab id -2). */
class BookmarksFragment : BaseLayoutFragment<FragmentBookmarkBinding, BookmarksFragment.BookmarksVM>() {
    /**
     * Holds no state; it only fills the base fragment's view-model type parameter.
     */
    class BookmarksVM : ViewModel()

    override fun onViewCreated(view: View) {
        binding.textView.setText(R.string.title_bookmarks)
    }
}
