/*
 * Fills in and submits the bookmark edit screen for a BookmarkCreateActivity; the id given at
 * construction decides which action runs when the handler is invoked. Id 0 receives the loaded
 * BookmarkEntity or null and stores it on the activity. It then copies the entity's fields into
 * the form, adapts the form for folders or plain bookmarks, and looks up the parent folder's name
 * off the main thread. Id 1 goes back, and any other id reads the trimmed form fields and hands
 * them to the activity's view model to save.
 */
package app.bookmark.ui

import android.text.InputFilter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.browser.work.MultiActionLambda
import app.data.BookmarkEntity
import app.startup2.ActionInvoker
import app.view.ViewUtils
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkCreateClickHandler(
    private val activity: BookmarkCreateActivity,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (id) {
            0 -> {
                // A null entity skips all form filling, but it is still stored on the activity and
                // the folder row below is still bound with it.
                val bookmark = arg as BookmarkEntity?
                activity.bookmark = bookmark
                if (bookmark != null) {
                    activity.binding.edtName.setText(bookmark.name)
                    activity.binding.edtUrl.setText(bookmark.url)

                    // Folders have no URL, so the URL label, URL field and arrow are hidden and
                    // the folder picker row is disabled.
                    val isFolder = bookmark.type == BookmarkType.FOLDER
                    activity.binding.tvUrl.isVisible = !isFolder
                    activity.binding.edtUrl.isVisible = !isFolder
                    activity.binding.ivArrow.isVisible = !isFolder

                    activity.binding.llFolder.isEnabled = !isFolder
                    val headerTextColor =
                        ContextCompat.getColor(
                            activity,
                            if (isFolder) R.color.colorThemeOnBlur else R.color.colorText
                        )

                    activity.binding.tvSubmit.setTextColor(headerTextColor)

                    val title = if (isFolder) R.string.label_edit_folder else R.string.label_edit_bookmark
                    activity.binding.tvHeaderText.text = activity.getString(title)

                    // Only folder names get FolderNameFilter; a bookmark keeps whatever filters
                    // the name field already has.
                    if (isFolder) {
                        activity.binding.edtName.filters = arrayOf<InputFilter>(FolderNameFilter())
                    }

                    // The parent name is read from the database on the IO dispatcher and written
                    // to tvUrl on the main dispatcher. One fixed parent id skips the query and
                    // shows the default label instead, and a parent not found in the database
                    // leaves null text.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val parentName = if (bookmark.parentId == "impNxrAWCs") {
                            activity.getString(R.string.label_default)
                        } else {
                            BrowserDB.getInstance().bookmarkDao().findByUuid(bookmark.parentId)
                                ?.name
                        }
                        withContext(Dispatchers.Main) {
                            activity.binding.tvUrl.text = parentName
                        }
                    }
                    val isFavorite = bookmark.type == BookmarkType.FOLDER
                    activity.binding.ivLoading.isVisible = false
                    // The add-navigation row is hidden for folders and shown otherwise, and the
                    // favorite toggle always starts enabled and unselected.
                    activity.binding.llAddNavigation.isVisible = !isFavorite
                    activity.binding.llAddNavigation.isEnabled = true

                    activity.binding.favoriteToggle.isEnabled = true
                    activity.binding.favoriteToggle.isSelected = false
                }
                // The folder row is bound whether or not an entity arrived, passing the possibly
                // null bookmark to MultiActionLambda with action 10.
                ViewUtils.bindClick(
                    activity.binding.llFolder,
                    MultiActionLambda(
                        10,
                        activity,
                        bookmark
                    )
                )
            }

            1 -> {
                activity.onBackPressed()
            }

            else -> {
                // Both fields are trimmed before they are checked, so input made only of
                // whitespace counts as blank.
                val title: String = activity.binding.edtName.text.toString().trim()
                val url: String = activity.binding.edtUrl.text.toString().trim()

                // Saving needs a non-blank title, and a non-blank URL only while the URL field is
                // visible, so a folder saves with an empty URL. If either check fails, nothing
                // happens. The intent's boolean extra defaults to false, and ActionInvoker with id
                // 12 is passed as the save callback.
                if (title.isBlank()) null else if (url.isBlank() && activity.binding.edtUrl.isVisible) null else {
                    activity.viewModel.save(
                        activity.bookmark,
                        title,
                        url,
                        activity.intent.getBooleanExtra("KPcJrMdlnS", false),
                        activity.binding.favoriteToggle.isSelected,
                        ActionInvoker(activity, 12)
                    )
                }
            }
        }
    }

}
