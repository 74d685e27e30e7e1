package app.download

/**
 * The confirm action of the clipboard prompt (ShowConfirmDialog): [kind] 1 opens the copied link
 * [text] through [owner]; any other kind downloads it under its own name.
 */
class ConfirmAction(
    private val owner: MainDownloadController,
    private val text: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            owner.loadUrl(text)
        } else {
            owner.startDownload(text, text.substringAfterLast('/').substringBefore('?'))
        }
    }
}
