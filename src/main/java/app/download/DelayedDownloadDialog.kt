package app.download

import app.dialog.ConfirmDialog
import kotlinx.coroutines.delay

suspend fun delayedDownloadDialog(
    mainDownloadController: MainDownloadController,
    message: String
) {
    // Waits briefly before showing.
    delay(100)
    val shownDialog = com.bumptech.glide.d_2.b
    // Dismisses any visible earlier dialog and clears its reference, so only one shows.
    if (shownDialog != null && shownDialog.isVisible) {
        shownDialog.dismissAllowingStateLoss()
        com.bumptech.glide.d_2.b = null
    }
    val dialog = ConfirmDialog()
    dialog.text = message
    dialog.onConfirmClick = ConfirmClickListener(mainDownloadController, message)
    dialog.show(mainDownloadController.activity.supportFragmentManager)
    // Hands the dialog to the controller after showing it.
    mainDownloadController.showDialog(dialog)
}
