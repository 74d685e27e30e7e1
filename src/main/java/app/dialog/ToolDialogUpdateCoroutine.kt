/*
 * Switches to the main dispatcher, sets the bookmark row's label and icon depending on whether a
 * bookmark was found, and stores that bookmark in dataStore. Kind 9 of ToolDialogClickListener
 * reads it to choose between adding and deleting. A detached dialog is left unchanged.
 */
package app.dialog

import app.data.BookmarkEntity
import com.web.devbroodyy.max.browser.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateToolDialog(
    bookmark: BookmarkEntity?,
    dialog: ToolDialog
) = withContext(Dispatchers.Main) {
    // Skip the update once the dialog is detached
    if (dialog.isDetached) return@withContext

    val titleRes = if (bookmark == null) R.string.add_bookmark else R.string.del_bookmark
    with(dialog.binding!!) {
        tvBookmark.setText(titleRes)
        val iconRes = if (bookmark == null) R.drawable.icon_tool_3 else R.drawable.tool_connect
        ivBookmark.setImageResource(iconRes)
    }
    dialog.dataStore = bookmark
}
