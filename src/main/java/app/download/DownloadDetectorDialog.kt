package app.download

/**
 * The download sheet for one file found on a page (no resolution choice): the download button
 * (ActionDispatcher kind 28) closes it and hands the name and [defaultUrl] to [onDownload].
 */
open class DownloadDetectorDialog : DownloadChooserDialog() {
    override val actionKind: Int = 28
}
