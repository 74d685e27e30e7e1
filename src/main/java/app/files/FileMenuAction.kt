/*
 * Turns a tap on a file's popup menu row into an action. The row position picks sharing or
 * deleting of the item's file. Afterwards the fragment's stored popup is dismissed and cleared,
 * whatever the row.
 */
package app.files

import android.content.Intent
import androidx.core.content.FileProvider
import app.file.model.MsBaseInfo
import androidx.lifecycle.lifecycleScope
import app.browser.work.deleteEntry
import app.util.StringRef
import java.io.File
import menu.ContextMenuItem

/**
 * The handler of a file's popup menu in the file list.
 * Row 0 shares the file, row 1 deletes it and loads the page again; either closes the menu.
 */
class FileMenuAction(
    private val items: List<ContextMenuItem>,
    private val activityRef: StringRef,
    private val item: MsBaseInfo,
    private val fragment: FileListFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // When the reference holds no FragmentActivity, nothing happens, and the menu is not
        // dismissed either.
        val activity = activityRef.value as? androidx.fragment.app.FragmentActivity ?: return
        when (position) {
            0 -> {
                val uri = runCatching {
                    FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(item.path))
                }.getOrNull() ?: android.net.Uri.fromFile(File(item.path))
                val send = Intent(Intent.ACTION_SEND).setType(item.mimeType.ifEmpty { "*/*" })
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                runCatching { activity.startActivity(Intent.createChooser(send, null)) }
            }
            1 -> {
                fragment.lifecycleScope.deleteEntry(item) { fragment.load() }
            }
        }
        (fragment.popupMenu as? android.widget.PopupWindow)?.dismiss()
        fragment.popupMenu = null
    }
}
