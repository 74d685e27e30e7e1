package app.bookmark.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM

/**
 * Reloads the fragment's current folder through BookmarkVM after an activity result, whichever id
 * the callback was built with. A result other than RESULT_OK, such as a cancelled screen, leaves
 * the list as it is. The cast requires the fragment's view model to be a BookmarkVM.
 */
class BookmarkResultCallback(val fragment: BookmarkFragment, val id: Int): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.viewModel as BookmarkVM).loadFolder(fragment.currentFolderId)
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.viewModel as BookmarkVM).loadFolder(fragment.currentFolderId)
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.viewModel as BookmarkVM).loadFolder(fragment.currentFolderId)
                }
            }
        }
    }

}
