package app.download

import app.startup.AnalyzerBinding
import app.ui.base.BaseDialogFragment
import app.dialog.ConfirmDialog
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainDownloadController(val activity: MainActivity) {

    var webView: ConfirmDialog? = null

    val callback = AnalyzerBinding(this, 11)
    var lastUrl = ""
    var lastTime = 0L

    companion object {
        /** Set when a clipboard check is due; ClipboardGuideTask consumes it. */
        var isProcessing = false

        var isLoading = false
        val blockedHosts = arrayOf("x.com", "twitter.com")
        val trackedSiteNames = listOf("TikTok", "Twitter")
    }

    fun loadUrl(url: String) {
        // The flag is raised before the coroutine is launched and is lowered here only if launch
        // itself throws; otherwise something else must clear it.
        AppUtils.storageDialogShown = true
        runCatching {
            MainScope().launch(block = DownloadCallback(this, url))
        }.onFailure {
            AppUtils.storageDialogShown = false
        }
    }

    fun startDownload(url: String, fileName: String) {
        AppUtils.storageDialogShown = true
        runCatching {
            MainScope().launch(block = DownloadItem(this, url, fileName))
        }.onFailure {
            AppUtils.storageDialogShown = false
        }
    }

    /**
     * Passing null clears only this reference; a fragment set earlier keeps the callback it was
     * given.
     */
    @JvmName("updateWebView")
    fun setWebView(webView: ConfirmDialog?) {
        this.webView = webView
        if (webView != null) {
            webView.callback = callback
        }
    }

    /** Remembers the shown prompt [dialog] (ShowConfirmDialog); same as [setWebView]. */
    fun rememberDialog(dialog: ConfirmDialog?) = setWebView(dialog)

    /** Same as [setWebView] (delayedDownloadDialog). */
    fun showDialog(dialog: ConfirmDialog?) = setWebView(dialog)

    /** Skips the next clipboard check once (ClipboardGuideTask clears it). */
    var skipNextCheck = false

    /** Same as [lastTime]: when [lastUrl] was last handled. */
    var lastUrlTime: Long
        get() = lastTime
        set(value) { lastTime = value }

    /** Same as [webView]: the clipboard prompt now shown. */
    var dialog: ConfirmDialog?
        get() = webView
        set(value) { webView = value }

    /** Same as [loadUrl]. */
    fun openLink(url: String) = loadUrl(url)

    /** Same as [startDownload]: [matched] is the file name found for [url]. */
    fun openMatchedLink(url: String, matched: String) = startDownload(url, matched)
}
