package app.browser

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.browser.actions.CallbackSwitchAdapter
import app.browser.actions.FragmentAdHandler
import androidx.fragment.app.FragmentActivity

/**
 * The web view of the current tab (TabManager.browserTab) with its chrome and page clients. The
 * web tab's fragment attaches the view into its container ([attachTo]) and sets the UI controller.
 */
class WebViewHolder(context: Context) {
    /** Receives downloads that the page starts (size in bytes, URL). */
    fun interface DownloadHandler {
        fun handleDownload(contentLength: Long, url: String)
    }

    /** Host of the page shown (MediaTypes reads `page.host`). */
    class Page(val url: String?) {
        val host: String?
            get() = url?.let { runCatching { Uri.parse(it).host }.getOrNull() }
    }

    @JvmField
    var webView: WebView? = null
    val chromeClient: BrowserChromeClient = BrowserChromeClient()
    val webClient: BrowserWebClient = BrowserWebClient(JavaScriptInject())
    var uiController: FragmentAdHandler? = null
    var downloadHandler: DownloadHandler? = null

    /** The next saveCurrentTab keeps the saved state of the tab instead of writing a new one. */
    var saveOnExist: Boolean = false

    /** Same flag as [saveOnExist] (the tab switcher sets it under this name). */
    var dirty: Boolean
        get() = saveOnExist
        set(value) { saveOnExist = value }
    /** Same as [useCustomUserAgent] (the tools menu's desktop switch shows it under this name). */
    var nightMode: Boolean
        get() = useCustomUserAgent
        set(value) { useCustomUserAgent = value }
    var useCustomUserAgent: Boolean = false
        set(value) {
            field = value
            webView?.settings?.let { applyUserAgent(it) }
        }
    private var privateMode: Boolean = false
    private var defaultUserAgent: String? = null

    val page: Page
        get() = Page(webView?.url)

    init {
        webView = WebView(context)
        setupWebView()
        // The page's downloads (a link that downloads a file, a data: URL) take the tab controller's
        // route: URL check, storage access, then the download start.
        downloadHandler = DownloadHandler { size, url -> uiController?.let { CallbackSwitchAdapter(it, 0).invoke(url, size) } }
    }

    /** Settings, clients and download listener of [webView]. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val view = webView ?: return
        val s = view.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.databaseEnabled = true
        s.loadWithOverviewMode = true
        s.useWideViewPort = true
        s.builtInZoomControls = true
        s.displayZoomControls = false
        s.mediaPlaybackRequiresUserGesture = false
        s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        s.allowFileAccess = false
        // The long-press sheet's "No images" state (DialogActionHandler kind 9).
        s.blockNetworkImage = app.util2.MmkvStore.getBoolean("kVPcbtkHPH", false)
        if (defaultUserAgent == null) defaultUserAgent = s.userAgentString
        applyUserAgent(s)
        applyPrivateMode(s)
        chromeClient.privateMode = privateMode
        view.webChromeClient = chromeClient
        view.webViewClient = webClient
        view.setDownloadListener(DownloadStartListener(this))
        // A long press on a link or an image opens the page's long-press sheet.
        view.setOnLongClickListener { showLongPressSheet() }
    }

    /**
     * The long-press sheet (app.dialog.DramaPlaying) for the link or image under the finger, with
     * this tab's controller as its callback's target; false (the press goes on) anywhere else.
     */
    private fun showLongPressSheet(): Boolean {
        val view = webView ?: return false
        val hit = view.hitTestResult
        val address = hit.extra
        val image = hit.type == WebView.HitTestResult.IMAGE_TYPE || hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        if (address.isNullOrEmpty() || !(image || hit.type == WebView.HitTestResult.SRC_ANCHOR_TYPE)) return false
        val activity = view.context as? FragmentActivity ?: return false
        val controller = uiController
        val sheet = app.dialog.DramaPlaying()
        sheet.pageUrl = address
        sheet.shareText = address
        sheet.copyUrl = address
        if (image) sheet.imageUrl = address
        sheet.callback = object : app.dialog.DramaPlaying.Callback {
            override val target: Any? get() = controller

            override fun openUrl(url: String) = view.loadUrl(url)
        }
        sheet.showDialog(activity.supportFragmentManager)
        return true
    }

    /** Puts the web view into [container] (taking it out of any other parent first). */
    fun attachTo(container: ViewGroup) {
        val view = webView ?: return
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun attachContainer(container: ViewGroup) = attachTo(container)

    fun setPrivateMode(enabled: Boolean) {
        privateMode = enabled
        chromeClient.privateMode = enabled
        webView?.settings?.let { applyPrivateMode(it) }
    }

    private fun applyPrivateMode(s: WebSettings) {
        s.cacheMode = if (privateMode) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        s.saveFormData = !privateMode
    }

    private fun applyUserAgent(s: WebSettings) {
        val base = defaultUserAgent ?: s.userAgentString
        s.userAgentString = if (useCustomUserAgent) base.replace("; wv", "").replace("Mobile ", "") else base
    }

    companion object {
        /** The current page finished loading (BrowserWebClient). */
        @JvmStatic var pageReady: Boolean = false

        /** Same as AppState.sniffEnabled (the tools menu's sniffer switch shows it under this name). */
        @JvmStatic var notificationsEnabled: Boolean
            get() = app.browser.AppState.sniffEnabled
            set(value) { app.browser.AppState.sniffEnabled = value }
    }
}
