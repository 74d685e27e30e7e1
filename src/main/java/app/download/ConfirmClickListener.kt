package app.download

import app.settings.TabManager

/**
 * The confirm action of the clipboard prompt for any other link (delayedDownloadDialog): the
 * copied link [message] opens in the current browser tab.
 */
class ConfirmClickListener(
    private val controller: MainDownloadController,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        controller.dialog = null
        TabManager.openUrl(TabManager.currentTab, message)
    }
}
