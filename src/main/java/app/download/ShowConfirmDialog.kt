package app.download

import app.dialog.ConfirmDialog
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Closes the dialog that is currently shown, if any, and opens a confirmation dialog
 * for the given text and app name.
 */
internal class ShowConfirmDialog(
    private val owner: MainDownloadController,
    private val text: String,
    private val appName: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Waits 100 ms before replacing the dialog. Only a visible dialog is dismissed and its slot
     * cleared. Dismissing with state loss allowed still works after the activity state is saved.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        val current = d_2.b
        if (current != null && current.isVisible) {
            current.dismissAllowingStateLoss()
            d_2.b = null
        }
        val dialog = ConfirmDialog()
        dialog.text = text
        dialog.appName = appName
        dialog.onConfirmClick = ConfirmAction(owner, text, 1)
        dialog.display(owner.activity.supportFragmentManager)
        owner.rememberDialog(dialog)
    }
}
