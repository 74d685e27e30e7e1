/*
 * Handles a tap in a bookmark's popup menu: it dismisses the popup, then matches the tapped
 * option's text against string resources to pick an action for the single bookmark and list
 * position it was built with. The actions open the URL in a tab, confirm a deletion, launch the
 * edit screen, add a home shortcut, pass the bookmark to AdHelper, or start selection mode. A
 * label that matches none of these does nothing.
 */
package app.bookmark.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.browser.actions.WebFragment
import app.choice.UiCallbackHandler
import app.data.BookmarkEntity
import app.history.HistoryRepository
import app.settings.TabManager
import app.shortcut.ShortcutRegistry
import app.util2.AdHelper
import app.util2.DeepLinkParser
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity
import news.list.MenuPopup

class BookmarkMenuClickHandler(
    private val dialog: MenuPopup,
    private val fragment: BookmarkFragment,
    private val optionList: ArrayList<String>,
    private val bookmark: BookmarkEntity,
    private val position: Int
) : (View, Int) -> Unit {
    override fun invoke(p1: View, pos: Int) {
        dialog.dismiss()

        // Options are matched by their localized label, so optionList must hold exactly the
        // strings the fragment resolves here.
        val action = optionList[pos]
        if (action == fragment.getString(R.string.label_open_in_tab)) {
            TabManager.addWebTab(TabManager.selectedIndex, bookmark.url)
            // Opening in a new tab also finishes the host activity.
            fragment.activity?.finish()
        } else if (action
            == fragment.getString(R.string.action_delete)
        ) {
            // Folders and bookmarks get different confirmation text, and the deletion itself runs
            // in CacheReadTask only once the dialog is confirmed.
            val message =
                if (bookmark.type == BookmarkType.FOLDER) fragment.getString(
                    R.string.dialog_folder_delete,
                    bookmark.name
                ) else fragment.getString(R.string.dialog_bookmark_delete, bookmark.name)

            fragment.showConfirmDialog(
                fragment.getString(R.string.dialog_title_delete),
                message,
                CacheReadTask(fragment, position, bookmark)
            )
        } else if (action
            == fragment.getString(R.string.bookmark_edit_bookmark)
        ) {
            val launcher: ActivityResultLauncher<Intent>? = fragment.filePickerLauncher
            // Without a launcher the edit option does nothing. Otherwise the bookmark is encoded
            // into an extra, and a true boolean extra is added before launching.
            if (launcher != null) {
                val intent: Intent =
                    Intent(fragment.context, BookmarkCreateActivity::class.java)
                    val encoded = HistoryRepository.instance().encode(bookmark)
                    intent.putExtra("NKyPZGjhgq", encoded)

                intent.putExtra("KPcJrMdlnS", true)
                launcher.launch(intent)
            }
        } else if (action
            == fragment.getString(R.string.label_add_to_home)
        ) {
            // The icon URL is derived from the bookmark's URL and passed to ShortcutRegistry along
            // with an empty string and UiCallbackHandler(2).
            val icon: String = DeepLinkParser.resolveIconUrl(bookmark.url)

            ShortcutRegistry.add(
                bookmark.url,
                bookmark.name,
                icon,
                "",
                UiCallbackHandler(2)
            )
        } else if (action
            == fragment.getString(R.string.app_update_internal_token)
        ) {
            AdHelper.openBookmark(fragment.requireActivity(), bookmark.url, bookmark.name)
        } else if (action
            == fragment.getString(R.string.label_select)
        ) {
            // The position must still index a BookmarkListItem in the adapter, or the lookup or
            // cast fails; the item is checked before selection mode starts.
            val marker =
                fragment.adapter.items.get(position) as BookmarkListItem
            marker.checked = true
            fragment.setSearchMode(true)
        }
    }
}
