package app.download

import app.settings.TabManager

/**
 * The confirm action of the clipboard prompt for a link of a known site (ShowConfirmDialog):
 * the copied link [text] opens in the current browser tab, where the sniffer finds its video.
 * [owner] is the controller that showed the prompt; [kind] 1 is the site prompt.
 */
class ConfirmAction(
    private val owner: MainDownloadController,
    private val text: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        owner.dialog = null
        TabManager.openUrl(TabManager.currentTab, text)
    }
}
