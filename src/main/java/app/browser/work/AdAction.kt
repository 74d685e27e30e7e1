package app.browser.work

import android.view.View
import app.file.FileCategory

/**
 * One option of [FileOpenDialog]: hands the dialog's file handler the file category of
 * [index] (by ordinal) and closes the dialog.
 */
class AdAction(private val dialog: FileOpenDialog, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.fileHandler?.invoke(FileCategory.entries[index])
        dialog.dismissAllowingStateLoss()
    }
}
