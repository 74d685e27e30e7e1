/*
 * After a 100 ms pause, replaces any visible shared dialog with a confirm dialog showing the
 * message, whose confirm listener receives the controller and the message.
 */
package app.download

import app.dialog.ConfirmDialog
import app.dialog.ShownDialog
import kotlinx.coroutines.delay

suspend fun delayedDownloadDialog(
    mainDownloadController: MainDownloadController,
    message: String
) {
    delay(100)
    val shownDialog = ShownDialog.current
    if (shownDialog != null && shownDialog.isVisible) {
        shownDialog.dismissAllowingStateLoss()
        // Clearing the shared slot keeps the dismissed dialog from being found again.
        ShownDialog.current = null
    }
    val dialog = ConfirmDialog()
    dialog.text = message
    dialog.onConfirmClick = ConfirmClickListener(mainDownloadController, message)
    dialog.show(mainDownloadController.activity.supportFragmentManager)
    mainDownloadController.showDialog(dialog)
}
