/*
 * Handles every WebView callback for the browser tab. Navigations are checked here for external
 * schemes and search redirect links. Non-asset subresource requests run through script injection,
 * media detection and then the ad-host, tracker-host, popup and rewrite checks before reaching the
 * network. Page start resets the per-page block counters, visited paths and sniffer queues, while
 * page finish updates the bottom bar, queued loads, the back ad and the home page. The block
 * counters live in the companion object, so every client instance shares them, and they change
 * only under a lock on that object. The UI steps run only while uiController is set; blocking and
 * detection run without it.
 */
package app.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads.AdDialogFactory
import androidx.webkit.WebViewAssetLoader
import app.blocker.AdSettings
import app.blocker.PopupBlocker
import app.blocker.UrlRules
import app.browser.actions.FragmentAdHandler
import app.browser.actions.WebFragment
import app.browser.actions.delayedNaviBarUpdate
import bus.EventBus as MessageBus
import app.download.M3u8Fetcher
import app.analytics3.IconEvent
import app.analytics3.LoadTask
import com.google.gson.Gson
import app.media.PathUtils
import app.settings.TabManager
import app.stats.StatsTracker
import app.util2.AdLoader
import app.util2.DeepLinkParser
import app.util.DialogUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.io.ByteArrayInputStream
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.browser.actions.bottomBar
import app.browser.actions.flWeb

/**
 * javaScriptInject is invoked for each intercepted non-asset request, launched on the main scope.
 */
class BrowserWebClient(
    private val javaScriptInject: JavaScriptInject
) : WebViewClient() {
    /**
     * This is the URL from the last doUpdateVisitedHistory call. That method compares against it
     * to skip repeats, and shouldDetectMedia reads it for the video-page manifest rule.
     */
    private var lastUrl: String? = null
    /**
     * onRenderProcessGone sets this on the replacement tab's client. While it is null,
     * onPageFinished skips all its UI work and restartStatsJob returns at once.
     */
    var uiController: FragmentAdHandler? = null
    /**
     * This holds a host, not a full URL: the host of the page that last served the bundled guide
     * video. shouldInterceptRequest reads it to exempt that host from ad-host blocking.
     */
    private var lastVideoUrl: String? = null
    /**
     * This shared loader answers requests to the asset host. It is also tried last for any request
     * that no check blocked.
     */
    private val assetLoader: WebViewAssetLoader = TabManager.assetLoader
    /**
     * This is the URL of the previous onPageFinished, and it stays empty until the first one. A
     * finish on about:blank reads it to tell whether the user came back from a real page.
     */
    private var lastFinishedUrl = ""
    /**
     * These are the CDN mp4 paths already handled on the current page. onPageStarted clears the
     * set, so each distinct video path triggers only one playlist scan per page.
     */
    private val visitedPaths = HashSet<String>()
    /**
     * This is the URL from the latest onPageStarted. shouldDetectMedia returns false while it is
     * null, so nothing is sniffed before the first page start.
     */
    private var pageUrl: String? = null
    private var pageStartTime: Long? = -1L
    private val sessionUrls = HashSet<String>()
    private val trackedUrls = HashSet<String>()
    private var lastCheckedUrl = ""

    companion object {
        /**
         * This counts requests blocked by ad-host rules since the last page start. It is shared by
         * all clients and changed only inside synchronized(BrowserWebClient).
         */
        private var adsBlocked = 0L
        private var trackersBlocked = 0L
        private val seenUrls = HashSet<String>()

        fun handleExternalUrl(view: WebView?, url: String): Boolean {
            if (view != null) {
                // Unwrap google.com/url?q=... redirect links
                val q = try {
                    var x: String? = null
                    if (url.contains("google.com/url?")) {
                        val query = URI(url).query
                        if (query != null) {
                            for (p in query.split('&')) {
                                if (p.startsWith("q=")) {
                                    val enc = p.substring(2)
                                    val dec = URLDecoder.decode(enc, "UTF-8")
                                    // Only targets that start with http are taken. A q value
                                    // without http falls through to the scheme checks below.
                                    if (dec.startsWith("http")) { x = dec; break }
                                }
                            }
                        }
                    }
                    x
                } catch (e: Exception) { e.printStackTrace(); null }
                // Loading the target directly and returning true means the redirect page itself
                // never loads.
                if (q != null) { view.loadUrl(q); return true }
            }

            try {
                // Returning true stops WebView from loading these schemes, and nothing is launched
                // for them.
                if (url.startsWith("fb://") || url.startsWith("snssdk1180://")) {
                    return true
                }
                if (url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // BROWSABLE is added and component and selector are cleared, so the parsed
                        // intent can only resolve to activities that accept browsable links, not
                        // to a component named in the URL.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val activities = BaseApplication.instance.packageManager.queryIntentActivities(intent, 0)
                        if (activities.size > 0) {
                            BaseApplication.instance.startActivity(intent)
                        }
                        return true
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
                // Any other non-http scheme is dropped when the current fragment is not a
                // WebFragment or the URL is about:blank. Otherwise it is offered to the system as
                // a VIEW intent. Both paths return true.
                if (!url.startsWith("http")) {
                    if (TabManager.currentFragment !is WebFragment || url.startsWith("about:blank")) {
                        return true
                    }
                    try {
                        val vIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        vIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        vIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        BaseApplication.instance.startActivity(vIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!URLUtil.isNetworkUrl(url) && !URLUtil.isFileUrl(url) && !URLUtil.isAboutUrl(url) &&
                !URLUtil.isDataUrl(url) && !URLUtil.isJavaScriptUrl(url)
            ) {
                view?.stopLoading()
                return true
            }
            // Returning false lets WebView load the URL normally.
            return false
        }

        /**
         * Per-site media filter that returns true when a media URL should be ignored. For each
         * listed page host, only URLs with the expected file name, path or host pass, and those
         * return false. Unlisted hosts never block. Example: for the hotpt.vip host, .../720p.m3u8
         * returns true and .../master.m3u8 returns false.
         */
        fun shouldBlockSiteUrl(v: BrowserWebClient, url: String, siteHost: String): Boolean {
            return when {
                siteHost.contains("teenxy.com") -> PathUtils.extension(DeepLinkParser.fileName(url)) != "m3u8"
                siteHost.contains("spankbang.com") -> DeepLinkParser.fileName(url) != "master.m3u8"
                siteHost.contains("shesfreaky.com") -> !url.contains("/videos")
                siteHost.contains("tnaflix.com") -> !url.contains("tnaflix.com") || DeepLinkParser.fileName(url).contains("trailer.mp4")
                siteHost.contains("noodlemagazine.com") -> !url.contains("pvvstream.pro/videos")
                siteHost.contains("hotporntube.") -> !url.contains("hotporntube.")
                siteHost.contains("hotpt.vip") -> !url.contains("master.m3u8")
                else -> false
            }
        }

        /**
         * Asks the page script for its media URLs and does nothing on about:blank. Gson turns the
         * URL into a quoted, escaped JavaScript string literal. Every caller here reaches this
         * through view.post, because evaluateJavascript needs the UI thread.
         */
        fun findPlaylistsInPage(v: WebView, url: String) {
            if (v.url != "about:blank") {
                val js = "javascript:processPageToFindPlayListsOnHighLevelTrigger(${Gson().toJson(url)});"
                // The script answers with the page's media list (JSON); its web addresses go to the sniffer.
                v.evaluateJavascript(js) { list ->
                    val page = v.url ?: return@evaluateJavascript
                    // If the answer is not a JSON string array, parsing fails or yields null, and
                    // nothing is queued.
                    val found = runCatching { Gson().fromJson(list, Array<String>::class.java) }.getOrNull() ?: return@evaluateJavascript
                    // Non-network entries such as blob: or data: are dropped. Each remaining URL
                    // is queued with the page URL read when the callback runs.
                    found.filter { URLUtil.isNetworkUrl(it) }.forEach { VideoSniffer.enqueue(it, page) }
                }
            }
        }

        /**
         * Writes both counters to the store. Every caller holds the companion lock, so the two
         * values are written together.
         */
        private fun reportBlockCounts() {
            MmkvStore.put(adsBlocked, "ZuuOYybAjd")
            MmkvStore.put(trackersBlocked, "ONkZGYZRIn")
        }

        /**
         * Shows a retry overlay over the WebView, but only for the listed error codes. Other
         * codes, a null view, or a view without a ViewGroup parent do nothing. The overlay is
         * looked up by id among the parent's children and inflated only when absent, so repeated
         * errors reuse one view. onPageStarted hides it again.
         */
        fun showErrorOverlay(v: WebView?, errorCode: Int?, description: String?) {
            // The retry action reloads this exact WebView, so the lambda keeps a reference to v.
            val onBtnClick: () -> Unit = { v?.reload() }

            // Host lookup, connect and timeout failures
            if (v != null && (
                    (errorCode != null && errorCode == -2) ||
                    (errorCode != null && errorCode == -8) ||
                    (errorCode != null && errorCode == -6)
                )
            ) {
                val parentView = v.parent as? ViewGroup ?: return

                // 1311001 is the id given to the error overlay view
                var overlay: View? = null
                for (i in 0 until parentView.childCount) {
                    val child = parentView.getChildAt(i)
                    if (child.id == 1311001) {
                        overlay = child
                        break
                    }
                }

                if (overlay == null) {
                    val inflater = LayoutInflater.from(parentView.context)
                    overlay = inflater.inflate(R.layout.fragment_video_night_mode, null)

                    overlay.id = 1311001

                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The 59 dp bottom margin leaves that strip of the parent uncovered by the
                    // overlay.
                    lp.bottomMargin = AdLoader.dpToPx(59)

                    parentView.addView(overlay, lp)
                }

                val retryBtn = overlay.findViewById<View>(R.id.img_video_next)
                // The listener is set again on each call, which replaces the earlier one with a
                // reload of the current view.
                retryBtn?.setOnClickListener { onBtnClick() }

                // A null description leaves the text empty.
                overlay.findViewById<TextView>(R.id.txt_overlay_genre)?.text = description

                overlay.visibility = View.VISIBLE
            }
        }
    }

    override fun onReceivedError(v: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(v, errorCode, description, failingUrl)
        showErrorOverlay(v, errorCode, description)
    }

    /**
     * Both overloads go through handleExternalUrl. When it declines, the default decision lets
     * WebView load the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return if (handleExternalUrl(view, url)) true else super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * This is the string variant that WebView calls on API levels before the request overload
     * existed.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return if (handleExternalUrl(view, url)) true else super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures show the overlay. A failed image or script leaves the page as
        // it is.
        if (request != null) {
            if (request.isForMainFrame) {
                showErrorOverlay(view, error?.errorCode, error?.description?.toString())
            }
        }
    }

    /**
     * Matches a loaded or requested URL against site rules and passes hits to the sniffer or a
     * site extractor. It returns true when a rule claimed the URL, even if nothing was queued. It
     * returns false when sniffing is off, no page has started, or no rule matched. Rules are
     * tested top to bottom and the first match returns, so a URL matching two rules reaches only
     * the first. The callers shown here ignore the result.
     */
    private suspend fun shouldDetectMedia(
        url: String,
        pageUrl: String?,
        view: WebView?,
        headers: Map<String, String>?
    ): Boolean {
        if (!AppState.sniffEnabled) return false
        val startedUrl = this.pageUrl ?: return false
        val pageHost = Uri.parse(pageUrl).host

        // For CDN mp4 requests matched here, each distinct path triggers one scan of the page for
        // playlists.
        if ((url.contains("fbcdn.net/v/") || url.contains("fbcdn.net/o1/v/")) && url.contains(".mp4?")) {
            // The same video comes with different query strings, so only the path is remembered
            val path = try {
                // URL.path never contains the query, so the indexOf step is only a guard. A
                // malformed URL uses the whole string as the key.
                var p = URL(url).path
                val q = p.indexOf("?")
                if (q != -1) p = p.substring(0, q)
                p
            } catch (e: Throwable) { url }

            // A repeated path returns true without scanning again, until the next page start
            // clears the set.
            if (visitedPaths.contains(path)) return true
            visitedPaths.add(path)
            if (view != null) {
                view.post { findPlaylistsInPage(view, url) }
            }
            return true
        }

        // Requests on this host only schedule a page scan. view.post moves the script call to the
        // UI thread.
        if (url.contains("pornone.com/vid") || url.contains("pornone.com") || url.contains("pornone.com/vid")) {
            if (view != null) {
                view.post { findPlaylistsInPage(view, url) }
            }
            return true
        }

        // Page-host rules from here on hand the URL to a site extractor and return true whatever
        // it finds.
        if (pageUrl != null && pageUrl.contains("dailymotion.com")) {
            SiteExtractor.DAILYMOTION.detect(url, pageUrl)
            return true
        }
        if (pageUrl != null && pageUrl.contains("espn.com")) {
            SiteExtractor.ESPN.detect(url, pageUrl)
            return true
        }
        // For player config requests, the resolver's own result is returned.
        if (url.contains("player.vimeo.com") && url.contains("/config")) {
            return VideoUrlResolver.resolveVideo(url, pageUrl)
        }
        if (url.contains("douyin") && url.contains("video")) {
            return SiteExtractor.DOUYIN.detectWithHeaders(url, pageUrl, headers)
        }
        if (url.contains("tiktok") && url.contains("video")) {
            SiteExtractor.TIKTOK.detectWithHeaders(url, pageUrl, headers)
            return true
        }
        // Hosts in this run return true and do nothing more. That keeps their requests away from
        // the generic media-extension rule at the end.
        if (url.contains("twimg") && url.contains("video")) {
            return true
        }
        // This compares exact hosts, so subdomains do not match this rule.
        if (pageHost == "x.com" || pageHost == "twitter.com") {
            return true
        }
        if (pageUrl != null && pageUrl.contains("ted.com")) {
            // The playlist is fetched first, and the URL is queued from the fetch callback.
            if (url.contains("m3u8")) {
                M3u8Fetcher.fetch(url, pageUrl) { VideoSniffer.enqueue(url, pageUrl) }
            }
            return true
        }
        if (pageUrl != null && pageUrl.contains("eporner.com")) {
            SiteExtractor.EPORNER.extract(url, pageUrl)
            return true
        }
        if (pageUrl != null && pageUrl.contains("noodlemagazine.com")) {
            return true
        }
        if (pageUrl != null && pageUrl.contains("instagram.com")) {
            return true
        }
        // A match on either the page URL or the request URL counts, so requests to this host made
        // from other pages are also claimed.
        if ((pageUrl != null && pageUrl.contains("xnxx.com")) || url.contains("xnxx.com") || url.contains("xnxx-cdn.com")) {
            return true
        }
        // Besides the passed pageUrl, the page URL from onPageStarted is also checked.
        if (url.contains("xhamster") || url.contains("xhday.com") || startedUrl.contains("xhamster")) {
            SiteExtractor.XHAMSTER.extract(url, pageUrl)
            return true
        }
        if (url.contains("xvideos")) {
            return true
        }
        if (pageUrl != null && pageUrl.contains("spankbang")) {
            return true
        }
        if ((pageUrl != null && pageUrl.contains("youjizz.com")) || url.contains("youjizz.com")) {
            return true
        }
        if ((pageUrl != null && pageUrl.contains("pornhub.com")) || url.contains("pornhub.com")) {
            // Headers exist only in calls from shouldInterceptRequest. onLoadResource and
            // onPageFinished pass null, so those calls queue nothing here.
            if (pageUrl != null && headers != null) {
                VideoSniffer.requestWithHeaders(pageUrl, Gson().toJson(headers))
            }
            return true
        }
        if ((pageUrl != null && pageUrl.contains("pornhub.org")) || url.contains("pornhub.org")) {
            if (pageUrl != null && headers != null) {
                VideoSniffer.requestWithHeaders(pageUrl, Gson().toJson(headers))
            }
            return true
        }
        if ((pageUrl != null && pageUrl.contains("redtube.com")) || url.contains("redtube.com")) {
            return true
        }
        if ((pageUrl != null && pageUrl.contains("tnaflix.com")) || url.contains("tnaflix.com")) {
            // Only mp4 requests with a query trigger a scan, and the scan uses the view's current
            // URL rather than the request URL.
            if (url.contains(".mp4?") && view != null) {
                view.post { findPlaylistsInPage(view, view.url.orEmpty()) }
            }
            return true
        }
        if ((pageUrl != null && pageUrl.contains("teenxy.com")) || url.contains("teenxy.com")) {
            // Playlists on this host return false and stay unclaimed, while mp4 requests go to the
            // extractor. Any other URL on this host falls through to the rules below.
            if (url.contains(".m3u8")) {
                return false
            }
            if (url.contains(".mp4")) {
                SiteExtractor.TEENXY.extract(url, pageUrl)
                return true
            }
        }

        // When the last visited URL is a video page, only its HLS manifest with a sec parameter is
        // queued, and every other request is claimed and ignored. Example: page .../video/abc and
        // request .../manifest/video/abc.m3u8?sec=1 queue the manifest, provided DeepLinkParser
        // accepts its extension.
        val last = lastUrl
        if (last != null && last.contains("dailymotion.com") && last.contains("/video")) {
            val pageUri = Uri.parse(last)
            val requestUri = Uri.parse(url)
            val videoId = pageUri.lastPathSegment
            val path = requestUri.path
            val isManifest = path != null &&
                path.contains("manifest/video/" + videoId + ".m3u8") &&
                requestUri.queryParameterNames.contains("sec")
            if (DeepLinkParser.isMediaExtension(DeepLinkParser.extensionOf(DeepLinkParser.fileName(url))) && isManifest) {
                // Earlier infos are cleared first, so only the newest manifest remains for this
                // page.
                VideoSniffer.videoInfoByUrl.clear()
                VideoSniffer.enqueue(url, last)
            }
            return true
        }
        // Any other page: a media request (.mp4, .m3u8, .webm) goes to the sniffer; the page's own
        // finish (onPageFinished) reads the page script's media list.
        val page = pageUrl ?: startedUrl
        // Only the path is tested, so a query string cannot hide the extension. The extension must
        // end the path, and case is ignored. Example: /a/B.MP4?x=1 has the path /a/B.MP4 and is
        // queued.
        if (Regex("\\.(mp4|m3u8|webm)$", RegexOption.IGNORE_CASE).containsMatchIn(Uri.parse(url).path.orEmpty())) {
            VideoSniffer.enqueue(url, page)
            return true
        }
        // When the request is the page itself, as in the onPageFinished call, the page script is
        // asked for playlists. Returning false means no rule matched.
        if (url == page && view != null) view.post { findPlaylistsInPage(view, url) }
        return false
    }

    /**
     * Stores the page title as a fallback name for the current URL. When the URL changed and a
     * page has started, it also posts an icon event for the two listed hosts and starts detection
     * for video pages.
     */
    override fun doUpdateVisitedHistory(webView: WebView, url: String?, isReload: Boolean) {
        val t = webView.title
        val u = webView.url
        if (t != null && t.isNotEmpty() && u != null && u.isNotEmpty()) {
            // Empty titles are skipped, so a later call that has a real title fills in the name.
            VideoSniffer.fallbackNames[u] = t
        }

        val startedUrl = this.pageUrl
        if (url != null && startedUrl != null && url != this.lastUrl) {
            val currentHost = DeepLinkParser.hostOf(url)
            if (currentHost == "x.com" || currentHost == "twitter.com") {
                LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(url, url))
            }
            if (url.contains("dailymotion.com") && url.contains("/video")) {
                AdLoader.scope.launch { SiteExtractor.DAILYMOTION.detect(url, url) }
            }
        }
        // This is updated even to null, so after a null entry the next URL always counts as new.
        this.lastUrl = url
        webView.url
    }

    /**
     * Does nothing without a uiController. Otherwise it cancels the pending bar update and
     * launches a new one with the counter values read now, so only the latest job stays alive. The
     * job runs in the fragment's lifecycleScope and ends with the fragment.
     */
    fun restartStatsJob() {
        val controller = this.uiController ?: return
        val ads = adsBlocked
        val trackers = trackersBlocked
        controller.statsJob?.cancel(null)
        val fragment = controller.fragment
        controller.statsJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
            delayedNaviBarUpdate(fragment, ads, trackers)
        }
    }

    override fun onLoadResource(v: WebView, url: String) {
        // Every loaded resource also goes through detection off the main thread, without headers.
        AdLoader.scope.launch { shouldDetectMedia(url, pageUrl, v, null) }
        super.onLoadResource(v, url)
    }

    /**
     * Updates the UI after a page finishes: forward button, queued load, the activity's loaded
     * hook, the back ad and the home page. Detection for the finished URL runs at the end even
     * when uiController is null.
     */
    override fun onPageFinished(v: WebView, url: String) {
        val controller = uiController
        if (controller != null) {
            val previousUrl = lastFinishedUrl
            val fragment = controller.fragment
            val binding = fragment.binding
            // The forward state comes from the shared browser tab's view, not from v.
            val canGoForward = TabManager.browserTab?.webView?.canGoForward() ?: false
            binding.bottomBar.setForwardEnabled(canGoForward)
            // This passes for any real URL. For about:blank it passes only when the fragment
            // expected about:blank, which is what the next line resets it to.
            if (fragment.expectedUrl == url || url != "about:blank") {
                fragment.expectedUrl = "about:blank"
                val pending = fragment.pendingUrl
                // A load queued while this page was loading runs now, and the rest of the branch
                // is skipped, including the activity hook.
                if (fragment.hasPendingLoad && pending != null) {
                    fragment.hasPendingLoad = false
                    fragment.pendingUrl = null
                    fragment.load(pending, "onPageFinished")
                } else {
                    fragment.hasPendingLoad = false
                    val activity = fragment.activity
                    // The host activity must be a MainActivity, or the cast throws.
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        (activity as MainActivity).onPageLoaded()
                    }
                    if (url == "about:blank") {
                        fragment.isPageLoaded = null
                        // The back ad is shown only when the previous finish was a real page, that
                        // is, when the user went from a page back to blank.
                        if (previousUrl.isNotEmpty() && previousUrl != "about:blank") {
                            // At most one back ad every five seconds
                            val now = System.currentTimeMillis()
                            val sinceLastAd = now - controller.lastAdTime
                            // Example: with the last ad at 10000 ms, 12000 ms gives 2000 and shows
                            // no ad, while 15000 ms gives 5000 and shows one. A difference below
                            // 1, from the same millisecond or a clock moved back, also shows it.
                            if (1L > sinceLastAd || sinceLastAd >= 5000L) {
                                controller.lastAdTime = now
                                val hostActivity = fragment.activity
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    // navigateBack runs from the dialog's callback, not right
                                    // away.
                                    DialogUtils.show(
                                        hostActivity.supportFragmentManager,
                                        AdDialogFactory.create(hostActivity, "ADS_web_Back", false, null, true, false, false)
                                    ) { fragment.navigateBack() }
                                }
                            }
                        }
                        // The home view is shown only if it is hidden. viewBinding must not be
                        // null at this point.
                        if (fragment.viewBinding!!.webHomeView.visibility == View.GONE) {
                            fragment.showHomePage()
                        }
                    } else {
                        // null means unset. A blank finish sets it to null, the first real finish
                        // sets it to true, and later finishes leave it alone.
                        if (fragment.isPageLoaded == null) {
                            fragment.isPageLoaded = true
                        }
                        // A load event goes on the bus for each real page finish that gets this
                        // far.
                        LiveEventBus.get<Any>(LoadTask::class.java.name).post(LoadTask())
                        if (fragment.loadStartTime > 0L) {
                            val seconds = (System.currentTimeMillis() - fragment.loadStartTime) / 1000
                            fragment.loadStartTime = 0L
                        }
                    }
                }
            }
        }
        if (pageStartTime != null && "about:blank" != url) {
            val elapsed = SystemClock.elapsedRealtime() - pageStartTime!!
            pageStartTime = null
        }
        // This is kept for the back-ad check on the next finish.
        lastFinishedUrl = url
        AdLoader.scope.launch { shouldDetectMedia(url, pageUrl, v, null) }
    }

    /**
     * Resets per-page state in order: block counters, error overlay, search UI, then sniffer
     * state. about:blank only records the URL and notifies the controller, so the sniffer queues
     * and visited paths from the previous page survive.
     */
    override fun onPageStarted(v: WebView, url: String, favicon: Bitmap?) {
        // The counters are zeroed and persisted under the same lock that the increments in
        // shouldInterceptRequest use.
        synchronized(BrowserWebClient) {
            adsBlocked = 0L
            trackersBlocked = 0L
            reportBlockCounts()
        }

        val container = v.parent as ViewGroup?
        if (container != null) {
            for (i in 0 until container.childCount) {
                val c = container.getChildAt(i)
                // This hides an overlay left by an earlier failed load. The id is the one
                // showErrorOverlay assigns.
                if (c.id == 1311001) { c.visibility = View.GONE; break }
            }
        }
        uiController?.onSearchCommand(1, 0, 0)

        if (url == "about:blank") {
            pageUrl = url
            uiController?.onPageLoadStarted(url)
            return
        }

        pageUrl = url
        // The ready flag is cleared unless the URL contains the stored string, or the default
        // string when none is stored.
        if (!url.contains(MmkvStore.getString("kWfCCRyyjM", null) ?: "mixkit")) {
            WebViewHolder.pageReady = false
        }

        visitedPaths.clear()
        sessionUrls.clear()

        // Cancelling the sniff job and emptying its queue and results keeps media from the
        // previous page off this one.
        VideoSniffer.videoJob?.cancel(null)
        VideoSniffer.pendingQueue.clear()
        VideoSniffer.videoInfoByUrl.clear()

        uiController?.onPageLoadStarted(url)
        // Restarting the job makes the bar show the zeroed counters.
        restartStatsJob()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (view == null) return
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Recovers only when the crashed view belongs to the shared browser tab. It removes and
     * destroys that view, creates a new tab holder, and wires the first cached WebFragment's
     * controllers and containers into it. It then restores the selected tab's saved state and
     * returns true, so WebView treats the crash as handled.
     */
    override fun onRenderProcessGone(v: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (v != null) {
            // Other WebViews go to super, whose default returns false, and the system then ends
            // the app.
            if (v == TabManager.browserTab?.webView) {
                runCatching {
                    (v.parent as? ViewGroup)?.removeView(v)
                }
                v.destroy()

                v.context.toString()

                val context = v.context
                try {
                    // If construction throws, the error is swallowed and browserTab keeps the
                    // previous holder.
                    TabManager.browserTab = WebViewHolder(context)
                } catch (e: Throwable) { }

                // This requires cachedFragments to be non-empty, with the web fragment at index 0.
                val cf = TabManager.cachedFragments[0]
                val frag = cf as? WebFragment
                if (frag != null) {
                    val browserTab = TabManager.browserTab
                    if (browserTab != null) {
                        browserTab.attachContainer(frag.viewBinding!!.flWeb)

                        // The holder, its chrome client and the new holder's web client all get
                        // the fragment's uiController, so callbacks from the new view reach the
                        // same UI.
                        val uiCtrl = frag.uiController
                        browserTab.uiController = uiCtrl
                        val d = browserTab.chromeClient
                        d.fragmentHolder = uiCtrl
                        val webClientHolder = browserTab.webClient
                        webClientHolder.uiController = uiCtrl

                        // The same containers WebFragment.onViewCreated gives the chrome client.
                        d.videoPlaceholder = frag.viewBinding!!.refreshLayout
                        d.customViewContainer = frag.viewBinding!!.videoContainer
                    }

                    // State is restored only when this fragment is the current one. A
                    // selectedIndex of -1 is treated as the first tab.
                    if (TabManager.currentFragment == frag) {
                        if (TabManager.selectedIndex == -1) TabManager.selectedIndex = 0

                        var savedState: Bundle? = null
                        // Private and normal tabs keep separate lists. The bundle key is built
                        // from the selected tab's id, so selectedIndex must be in range for the
                        // active list.
                        if (TabManager.privateMode) {
                            val privateTabs = TabManager.privateTabs
                            val tabId = privateTabs[TabManager.selectedIndex].tabId
                            savedState = TabManager.loadSavedState(BaseApplication.instance, "BUNDLE_SAVE_${privateTabs[TabManager.selectedIndex].tabId}")
                        } else {
                            val normalTabs = TabManager.normalTabs
                            val tabId = normalTabs[TabManager.selectedIndex].tabId
                            savedState = TabManager.loadSavedState(BaseApplication.instance, "BUNDLE_SAVE_${normalTabs[TabManager.selectedIndex].tabId}")
                        }

                        val bt = TabManager.browserTab
                        if (bt != null) {
                            val wv = bt.webView
                            if (wv != null) {
                                // The new view's cache and history are cleared and loading is
                                // stopped before the saved state is applied.
                                wv.clearCache(false)
                                wv.clearHistory()
                                wv.stopLoading()
                            }
                        }

                        val cachedFrag = TabManager.cachedFragments[0]
                        val wf = cachedFrag as? WebFragment
                        if (wf != null) {
                            // If the fragment is not ready, the bundle is stored on it. Otherwise
                            // restoreState runs right away.
                            if (!wf.ready) {
                                wf.savedState = savedState
                            } else {
                                wf.restoreState(savedState)
                            }
                        }
                    }
                }

                val current = TabManager.browserTab
                current?.webView?.toString()
                return true
            }
        }
        return super.onRenderProcessGone(v, detail)
    }

    /**
     * WebView calls this off the UI thread for each request. Asset-host requests go only to the
     * asset loader. Others run, in order, script injection, detection with headers, and then the
     * ad-host, tracker-host, popup and rewrite checks. A hit on any check returns an empty
     * text/plain body. If none hit, the asset loader or the default response answers.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val urlValue = request.url
        // The loader's response is returned as it is, null included.
        if (urlValue.host == "appassets.androidplatform.net") {
            val resp = assetLoader.shouldInterceptRequest(request.url)
            val path = request.url.path
            // Only the bundled guide video is reported to the sniffer, with the page URL as its
            // source. That page's host is kept in lastVideoUrl.
            if (resp != null && path != null && path == "/assets/guide/assets/guide.mp4") {
                // WebView getters must run on the main thread
                val videoUrl = runBlocking(Dispatchers.Main) { view.url }
                Uri.parse(videoUrl)

                val host = DeepLinkParser.hostOf(videoUrl)
                if (lastVideoUrl != host) {
                    lastVideoUrl = host
                }
                val origin = request.url.toString()
                val detected = videoUrl.toString()

                VideoSniffer.enqueue(origin, detected)

                // The icon event is posted only when the sniffer reports the video as known.
                if (VideoSniffer.hasVideo(origin)) {
                    LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(videoUrl.toString(), null))
                }

                val isRedirect = request.isRedirect
                val forMain = request.isForMainFrame
                val gesture = request.hasGesture()

                request.url.toString()
            }
            return resp
        } else {
            val requestUrl = request.url
            val v = requestUrl?.toString()
            // Injection runs on the main scope because WebView calls need the UI thread. It runs
            // for every non-asset request, subresources included.
            MainScope().launch { javaScriptInject.inject(view, v) }

            val url = request.url
            AdLoader.scope.launch { shouldDetectMedia(url.toString(), pageUrl, view, request.requestHeaders) }

            val currentHost = this.lastVideoUrl

            // The ad-host check is off when ad settings are disabled. It is also skipped when the
            // remembered host is in AdSettings.domains, either exactly or as a subdomain of a
            // listed entry. Otherwise the request host is tested. Example: with example.com listed
            // and m.example.com remembered, no request is blocked here.
            val checkAdByHost = run {
                val adUrl = url.toString()
                var res = false
                if (!AdSettings.enabled) res = false
                else if (currentHost != null && (AdSettings.domains.contains(currentHost.lowercase(Locale.ROOT)) || AdSettings.domains.any { currentHost.lowercase(Locale.ROOT).endsWith(".$it") })) {
                    res = false
                } else {
                    // An unparseable URL passes an empty host to isAdHost.
                    res = AdSettings.isAdHost(adUrl.toHttpUrlOrNull()?.host ?: "")
                }
                res
            }

            // A blocked request counts once under the lock, restarts the bar update and records 0
            // with StatsTracker. The page receives an empty body instead.
            if (checkAdByHost) {
                url.toString()
                synchronized(BrowserWebClient) {
                    adsBlocked += 1L
                    reportBlockCounts()
                }
                restartStatsJob()
                StatsTracker.record(0)
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }

            val codePath = url.toString()
            // This check is on when the flag has never been stored.
            val isEnabled = MmkvStore.getBoolean("JJzxNKPTcV", true)

            val matched = if (isEnabled) {
                try {
                    // java.net.URI rejects some URLs that WebView accepts, such as ones with
                    // unescaped spaces. Those are logged and let through.
                    val host = URI(codePath).host
                    if (host != null) UrlRules.isBlockedHost(host) else false
                } catch (e: Exception) { e.printStackTrace(); false }
            } else false

            if (matched) {
                url.toString()
                synchronized(BrowserWebClient) {
                    trackersBlocked += 1L
                    reportBlockCounts()
                }
                restartStatsJob()
                StatsTracker.record(1)
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }

            val popupUrl = url.toString()
            // A request is dropped when its host is a listed ad domain, its lowercased path
            // contains a popup path, or its lowercased query contains a redirect parameter.
            // Dropped popups are not counted.
            val popupCheck = if (PopupBlocker.isEnabled) {
                val parsedUrl = popupUrl.toHttpUrlOrNull()
                if (parsedUrl != null) {
                    if (PopupBlocker.isAdDomain(parsedUrl.host)) true else {
                        val pathLower = parsedUrl.encodedPath.lowercase(Locale.ROOT)
                        val pathMatch = PopupBlocker.popupPaths.any { pathLower.contains(it) }
                        if (pathMatch) true else {
                            val params = parsedUrl.query
                            var paramMatch = false
                            if (params != null) {
                                val paramsLower = params.lowercase(Locale.ROOT)
                                if (PopupBlocker.redirectParams.any { paramsLower.contains(it) }) {
                                    paramMatch = true
                                }
                            }
                            paramMatch
                        }
                    }
                } else false
            } else false

            if (popupCheck) {
                url.toString()
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }

            val rewriteUrl = url.toString()
            val rewriteCheck = if (rewriteUrl.isNotEmpty()) {
                try {
                    val target = if (MmkvStore.getBoolean("ewyoGuLdoK", false) && UrlRules.isRewriteable(rewriteUrl)) UrlRules.rewrite(rewriteUrl) else null
                    // A rewrite equal to the original URL does not count as a hit, so it cannot
                    // reload the same URL again and again.
                    if (target != null && target != rewriteUrl) {
                        // loadUrl must run on the UI thread, so the call is posted from this
                        // request thread.
                        view.post { view.loadUrl(target) }
                        true
                    } else {
                        val target2 = if (MmkvStore.getBoolean("PWvdhAlSzJ", false) && UrlRules.isProxyable(rewriteUrl)) UrlRules.proxyUrl(rewriteUrl) else rewriteUrl
                        if (target2 != rewriteUrl) {
                            view.post { view.loadUrl(target2) }
                            true
                        } else {
                            val https = MmkvStore.getBoolean("YHwtOHBwZo", false)
                            if (https && rewriteUrl.startsWith("http://") && !rewriteUrl.startsWith("http://localhost") && !rewriteUrl.startsWith("http://127.0.0.1")) {
                                val httpsUrl = "https://" + rewriteUrl.substring("http://".length)
                                view.post { view.loadUrl(httpsUrl) }
                                true
                            } else false
                        }
                    }
                } catch (e: Exception) {
                    e.message
                    // Any exception from the rules is logged, and the request continues unchanged.
                    e.printStackTrace()
                    false
                }
            } else false

            if (rewriteCheck) {
                url.toString()
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }

            // The asset loader gets a last try. If it declines or throws, the default response
            // lets WebView fetch from the network.
            return try {
                assetLoader.shouldInterceptRequest(request.url) ?: super.shouldInterceptRequest(view, request)
            } catch (e2: Throwable) {
                super.shouldInterceptRequest(view, request)
            }
        }
    }
}
