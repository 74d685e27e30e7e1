package app.download

import app.dialog.ConfirmDialog
import app.dialog.ShownDialog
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
        val current = ShownDialog.current
        if (current != null && current.isVisible) {
            current.dismissAllowingStateLoss()
            ShownDialog.current = null
        }
        val dialog = ConfirmDialog()
        dialog.text = text
        dialog.appName = appName
        dialog.onConfirmClick = ConfirmAction(owner, text, 1)
        dialog.display(owner.activity.supportFragmentManager)
        owner.rememberDialog(dialog)
    }
}
