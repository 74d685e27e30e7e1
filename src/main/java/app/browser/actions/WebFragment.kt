package app.browser.actions

import app.analytics3.AnalyticsEvent
import app.analytics3.BookmarkStatus
import app.analytics3.BookmarkType
import app.util2.CategoryConverter
import app.analytics3.DownloadDialogEvent as ClearEvent
import app.analytics3.DownloadFile
import app.analytics3.ReloadRequestEvent as DownloadItem
import app.analytics3.EventReporter
import app.analytics3.ExitEvent
import app.analytics3.IconEvent
import app.analytics3.TabCountChangedEvent as MenuEvent
import app.analytics3.RefreshBarsEvent as SearchEvent
import app.analytics3.LoadTask as SettingsEvent
import app.analytics3.TabModeChanged
import app.analytics3.ZbEventTracker as TrackEvent

import web.BrowserTab
import app.browser.VideoSniffer

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import app.util2.AdHelper
import app.util2.AdLoader
import util.UrlChecker
import app.util2.AppUtils


import app.ui.base.BaseActivity
import app.ui.base.BaseLayoutFragment

import dialogs.DownloadListDialog
import app.settings.TabManager
import core.AppContext
import util.DateUtils
import views.ClickUtils
import scroll.ScrollUpCallback
import ads.AdCallbackOwner
import playlist.PlaylistAdapter
import app.task.FunctionObserver
import bus.EventBus
import lifecycles.ObserverCleanup
import keyboard.KeyboardListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import util.AppScope

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback

import androidx.lifecycle.lifecycleScope

import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import kotlinx.coroutines.launch

class WebFragment :
    BaseLayoutFragment<FragmentWebBinding, WebVM>() {
    var pendingTitle: String? = null
    /**
     * Set by the first showHome call, so the home thumbnail coroutine is launched at most once per
     * fragment instance.
     */
    var homeLoaded: Boolean = false
    /**
     * Guards the page-enter analytics events: set when a Home or Brow enter event is reported,
     * cleared in onPause and when the fragment is hidden, so one visible period reports one enter
     * event.
     */
    var pageEntered: Boolean = false
    /**
     * Consumed by refreshUi and onHiddenChanged, which clear it before calling viewModel.reload().
     */
    var needsReload: Boolean = false
    /**
     * Reset to 0 by resetTabState when no videos are detected.
     */
    var tabIndex: Int = 0
    var pendingTabIndex: Int = 0
    var pendingWidth: Int = 0
    var pendingHeight: Int = 0
    /**
     * Address read from the "SAVE_URL" key of a restored bundle; restoreState clears it when a
     * pending URL will replace the page or when nothing is restored.
     */
    var savedUrl: String? = null
    /**
     * True only after restoreState found both a saved WebView bundle and a live tab WebView.
     */
    var webRestored: Boolean = false
    /**
     * Set in onViewCreated just before the saved bundle is applied.
     */
    var ready: Boolean = false
    /**
     * Whether the tab's WebView has been attached into flWeb; it lets showWebPage attach it once
     * even when the home view is already hidden.
     */
    var webShown: Boolean = false
    var currentUrl: String = "about:blank"
    /**
     * Held until onViewCreated, which takes it and sets it to null before restoring, so one stored
     * bundle is applied once.
     */
    var savedState: Bundle? = null
    /**
     * When set, the next showHome clears it and launches delayedMainActivityRestart on the
     * activity's lifecycle scope.
     */
    var pendingHomeEntry: Boolean = false
    var lastTimestamp: Long = 0L
    /**
     * Receives the file chosen for request 1101 in onActivityResult and is then cleared, because a
     * callback takes one value.
     */
    var filePathCallback: ValueCallback<Array<android.net.Uri>>? = null
    /**
     * Consumed by refreshUi, which loads it and clears it; while it is set, restoreState does not
     * load about:blank or show home.
     */
    var pendingUrl: String? = null
    /**
     * The next refreshUi clears the WebView's in-memory cache (clearCache(false) keeps disk files)
     * and falls back to about:blank when no URL is pending.
     */
    var cachePending: Boolean = false
    var lastState: Boolean? = null
    /**
     * Consumed by handleGoHome, which onResume calls before refreshUi.
     */
    var pendingGoHome: Boolean = false
    /**
     * Name or address of the site entry that matched the last page shown; empty when nothing
     * matched.
     */
    var shortcutName: String = ""
    var lastQuery: String? = null
    var searchText: String = ""
    var pendingRefresh: Boolean = false
    var downloadDialog: DownloadListDialog? = null
    /**
     * Posts work to the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * 57 dp converted to pixels by AdLoader.dp; read through barHeight.
     */
    val toolbarHeight = AdLoader.dp(57)
    val webCallback: DownloadBarRunnable = DownloadBarRunnable(this, 0)
    /**
     * Given to the tab, its chrome client and its web client in onViewCreated.
     */
    val uiController: FragmentAdHandler = FragmentAdHandler(this)
    val tabCallback: DownloadBarRunnable = DownloadBarRunnable(this, 1)

    // Names other classes use for members above.
    /** The page to open when the tab shows next (TabManager); same as [pendingUrl]. */
    var url: String?
        get() = pendingUrl
        set(value) {
            // Only non-null values are stored, so assigning null leaves a pending URL in place.
            if (value != null) pendingUrl = value
        }

    /** A cached fragment serves a new tab: the next refresh clears the cache and starts blank. */
    var signalOfCache: Boolean
        get() = cachePending
        set(value) {
            // Read and cleared by refreshUi, which then clears the cache and loads about:blank
            // unless a URL is pending.
            cachePending = value
        }

    /** The page to reload at the next refresh; same as [needsReload]. */
    var shouldReload: Boolean
        get() = needsReload
        set(value) {
            // Read and cleared by refreshUi or onHiddenChanged, which then call
            // viewModel.reload().
            needsReload = value
        }

    /** The URL of the page shown. */
    val pageUrl: String
        get() = currentUrl

    /** The UI controller of the tab (page search, full screen, ads). */
    val controller: FragmentAdHandler
        get() = uiController

    /** The URL a load was asked for; about:blank once it started (BrowserWebClient). */
    var expectedUrl: String? = null

    /** [pendingUrl] is to be loaded when about:blank has finished loading. */
    var hasPendingLoad: Boolean = false

    /** null while a page loads, true once it finished (BrowserWebClient). */
    var isPageLoaded: Boolean? = null

    /** When the current load started (ms), 0 when none is timed. */
    var loadStartTime: Long = 0L

    /** A page (not about:blank) started loading, and when (FragmentAdHandler.onPageStarted). */
    var isPageStarted: Boolean = false
    /**
     * When the page recorded by isPageStarted started loading, in milliseconds.
     */
    var pageStartTime: Long = 0L

    /** The title of the page shown, null before it has one. */
    var pageTitle: String? = null

    /** Scroll state of the page for hiding the bars (DownloadBarRunnable kind 1). */
    var currentScrollY: Int = 0
    /**
     * Previous scroll offset, compared with currentScrollY to tell the scroll direction.
     */
    var lastScrollY: Int = 0
    val barHeight: Int
        get() = toolbarHeight

    /** 0 bars shown, 1 animating, 2 hidden; same as [pendingHeight], which AnimatorStateListener sets. */
    var barState: Int
        get() = pendingHeight
        set(value) {
            // Writes pendingHeight, so the state set here and the one AnimatorStateListener writes
            // are one value.
            pendingHeight = value
        }

    /** A saved page is being restored ([restoreState]). */
    val restoringPage: Boolean
        get() = webRestored

    /** The page's address became [url]: the top bar shows it until the title comes. */
    fun updateUrl(url: String) {
        // Kept so loadUrl and captureScreenshot callers see the address the WebView moved to, not
        // only the one that was asked for.
        currentUrl = url
        viewBinding?.topNaviBar?.setTitle(url)
    }

    /**
     * Applies the bundle through restoreState; nothing is written into it.
     */
    fun saveState(bundle: Bundle?) = restoreState(bundle)
    fun load(url: String, reason: String) = loadUrl(url, reason)
    fun showHomePage() = showHome()
    fun hidePageSearch() = hideSearchBar()
    fun closeSearch() = hideSearchBar()
    fun navigateBack(): Boolean = onBackPressed()

    /**
     * Follows the system night mode from the application context and applies it to the current
     * tab's settings; with no tab WebView it returns early, and anything thrown is ignored.
     */
    fun applyForceDark() {
        try {
            val dark = (AppContext.context().resources.configuration.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                    android.content.res.Configuration.UI_MODE_NIGHT_YES
            val settings = TabManager.browserTab?.webView?.settings ?: return
            // Algorithmic darkening is used on SDK 33 and above when the WebView supports it;
            // otherwise, on SDK 29 and above, the force-dark setting is used.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && android.os.Build.VERSION.SDK_INT >= 33) {
                // Darken the rendered web content to follow the system night mode.
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, dark)
            } else if (android.os.Build.VERSION.SDK_INT >= 29 && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                @Suppress("DEPRECATION")
                WebSettingsCompat.setForceDark(settings, if (dark) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF)
                // Only when dark: the strategy darkens just pages that ship a dark theme of their
                // own.
                if (dark && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    @Suppress("DEPRECATION")
                    WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Wiring order matters: the tab's clients get uiController and their containers before any
     * restore, and the saved bundle is applied only after the observers tied to the view lifecycle
     * are registered.
     */
    override fun onViewCreated(view: View) {
        applyForceDark()
        // The status bar height is added to the home header and as top padding on the page and
        // home layouts, so content starts below the status bar.
        val statusBarHeight = DateUtils.statusBarHeight()
        val lp = binding.webHomeView.headerBinding.vStatusBar.layoutParams as android.view.ViewGroup.MarginLayoutParams
        lp.height = statusBarHeight
        binding.infoLayout.setPadding(0, statusBarHeight, 0, 0)
        binding.webHomeView.binding.clTop.setPadding(0, statusBarHeight, 0, 0)
        TabManager.browserTab?.let { tab ->
            tab.uiController = uiController
            tab.chromeClient.fragmentHolder = uiController
            tab.webClient.uiController = uiController
        }
        TabManager.browserTab?.let { tab ->
            tab.chromeClient.videoPlaceholder = binding.refreshLayout
            tab.chromeClient.customViewContainer = binding.videoContainer
        }
        // The refresh layout stays disabled; the ScrollUpCallback decides whether a child can
        // scroll up.
        binding.refreshLayout.setOnChildScrollUpCallback(ScrollUpCallback())
        binding.pageSearchBar.setAction(AdCallbackOwner(this, 5))
        binding.refreshLayout.setEnabled(false)
        ClickUtils.setClickAction(binding.llDownload) { AnalyzerBinding(this, 0).invoke(it) }
        // The extra entry is shown only when BrowserTab.extraEntryEnabled is set at view creation.
        if (BrowserTab.extraEntryEnabled) {
            binding.llExtraEntry.visibility = View.VISIBLE
        } else {
            binding.llExtraEntry.visibility = View.GONE
        }
        binding.bottomNaviBar.setAction(PlaylistAdapter(this, 3))
        binding.topNaviBar.setAction(PlaylistAdapter(this, 4))
        // These observers are bound to the view's lifecycle, so they are removed when the
        // fragment view is destroyed.
        viewModel.tabData().observe(viewLifecycleOwner, FunctionObserver(6, AnalyzerBinding(this, 3)))
        viewModel.newsData().observe(viewLifecycleOwner, FunctionObserver(6, AnalyzerBinding(this, 4)))
        viewModel.fileData().observe(viewLifecycleOwner, FunctionObserver(6, AnalyzerBinding(this, 5)))
        viewModel.shortcutData().observe(viewLifecycleOwner, FunctionObserver(6, AnalyzerBinding(this, 1)))
        // Today's history article goes straight to the home view, through viewBinding so nothing
        // happens once the view is gone.
        app.web.todayHistoryArticle.observe(viewLifecycleOwner) { viewBinding?.webHomeView?.setHistoryTodayData(it) }
        LiveEventBus.get<Any>(TrackEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 0))
        LiveEventBus.get<Any>(AnalyticsEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 1))
        LiveEventBus.get<Any>(IconEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 2))
        LiveEventBus.get<Any>(DownloadItem::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 3))
        LiveEventBus.get<Any>(SearchEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 4))
        LiveEventBus.get<Any>(BookmarkType::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 5))
        LiveEventBus.get<Any>(ClearEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 6))
        LiveEventBus.get<Any>(MenuEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 7))
        // savedState is taken and set to null before restoreState, so a second call can't apply
        // the same bundle again.
        ready = true
        val sb = savedState
        savedState = null
        restoreState(sb)
        LiveEventBus.get<Any>(TabModeChanged::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 8))
        // observeForever has no owner; each of these three observers is paired with an
        // ObserverCleanup registered on the fragment's own lifecycle (not the view's), which is
        // given that observer.
        val statusObservable = LiveEventBus.get<Any>(BookmarkStatus::class.java.name)
        val statusObserver = FragmentStateObserver(0, this)
        lifecycle.addObserver(ObserverCleanup(statusObserver, 1))
        statusObservable.observeForever(statusObserver)
        val exitObservable = LiveEventBus.get<Any>(ExitEvent::class.java.name)
        val exitObserver = FragmentStateObserver(1, this)
        lifecycle.addObserver(ObserverCleanup(exitObserver, 2))
        exitObservable.observeForever(exitObserver)
        val categoryObservable = LiveEventBus.get<Any>(CategoryConverter::class.java.name)
        val categoryObserver = FragmentStateObserver(2, this)
        lifecycle.addObserver(ObserverCleanup(categoryObserver, 3))
        categoryObservable.observeForever(categoryObserver)
        LiveEventBus.get<Any>(DownloadFile::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 9))
        LiveEventBus.get<Any>(SettingsEvent::class.java.name).observe(viewLifecycleOwner, DownloadEventHandler(this, 10))
    }

    /**
     * Returns true when the fragment handled the back press: first by going back in the WebView's
     * history, else by loading about:blank from any other page.
     */
    override fun onBackPressed(): Boolean {
        EventReporter.report("ZB_Brow_btn_back", null)
        hideSearchBar()
        try {
            val tab = TabManager.browserTab
            if (tab != null) {
                val g = tab.webView
                // The history is used only while the page isn't about:blank, so backing out of a
                // page lands on about:blank rather than on older entries.
                if (g != null && g.canGoBack() && g.url != "about:blank") {
                    g.url
                    g.goBack()
                    return true
                }
                // Also true when the tab has no WebView (null differs from about:blank); loadUrl
                // then builds a new WebView and loads about:blank.
                if (g?.url != "about:blank") {
                    g?.url
                    loadUrl("about:blank", "onBackPressed")
                    return true
                }
            }
        } catch (_: Throwable) {
        }
        // Reached when there is no tab, the page is already about:blank, or an error was thrown.
        return false
    }

    /**
     * Returns a bitmap of whichever area is visible: the web page, the home view, or null when
     * neither is visible or capture failed.
     */
    override fun captureScreenshot(): Bitmap? {
        var result: Bitmap? = null
        try {
            if (binding.infoLayout.visibility == View.VISIBLE) {
                val g = TabManager.browserTab?.webView
                if (g != null) {
                    val width = binding.refreshLayout.width
                    val height = binding.refreshLayout.height
                    // A zero size (layout not measured yet) or a failed draw falls back to
                    // capturing the refresh layout view.
                    if (width > 0 && height > 0) {
                        try {
                            // RGB_565 uses two bytes per pixel; a 1080×1920 capture takes about 4
                            // MB.
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                            val canvas = Canvas(bitmap)
                            canvas.save()
                            val matrix = Matrix()
                            // Shifting by -scrollY puts the visible part at the top of the bitmap:
                            // with scrollY 500, page content at y=500 is drawn at y=0.
                            matrix.postTranslate(0f, -g.scrollY.toFloat())
                            canvas.setMatrix(matrix)
                            g.draw(canvas)
                            canvas.restore()
                            result = bitmap
                        } catch (_: Throwable) {
                            result = BaseLayoutFragment.captureView(binding.refreshLayout)
                        }
                    } else {
                        result = BaseLayoutFragment.captureView(binding.refreshLayout)
                    }
                } else {
                    result = BaseLayoutFragment.captureView(binding.refreshLayout)
                }
            } else if (binding.webHomeView.visibility == View.VISIBLE) {
                result = BaseLayoutFragment.captureView(binding.webHomeView)
            }
        } catch (_: Throwable) {
        }
        return result
    }

    /**
     * Refreshes the screen and carries out deferred work; it does nothing while the fragment isn't
     * added or is hidden.
     */
    override fun refreshUi() {
        if (!isAdded) {
            return
        }
        if (isHidden) {
            return
        }
        lifecycleScope.launch { dailyResetCoroutine() }
        binding.webHomeView.refreshContent()
        binding.topNaviBar.reset()
        // With the home view gone, the status bar icons follow night mode and the activity leaves
        // home mode.
        if (binding.webHomeView.getVisibility() == View.GONE) {
            activity?.let { (it as BaseActivity<*, *>).setLightStatusBar(!AppUtils.isNightMode()) }
            activity?.let { (it as MainActivity).setHomeMode(false) }
        } else {
            activity?.let { (it as MainActivity).setHomeMode(true) }
        }
        binding.bottomNaviBar.setTabCount(TabManager.getTabCount().toString())
        binding.topNaviBar.setTabCount(TabManager.getTabCount().toString())
        binding.bottomNaviBar.updateState()
        // Runs before the pending URL step: a cache clear with nothing pending sets pendingUrl to
        // about:blank, which the next block then loads.
        if (cachePending) {
            cachePending = false
            TabManager.browserTab?.webView?.clearCache(false)
            if (pendingUrl == null) {
                pendingUrl = "about:blank"
            }
        }
        TabManager.browserTab?.webView?.url
        // pendingUrl is cleared before loading, so a new URL set during the load isn't lost;
        // showWebPage with about:blank only marks the activity as browsing.
        pendingUrl?.let {
            pendingUrl = null
            showWebPage(it)
            loadUrl(it, "handlePendingEvent")
        }
        if (needsReload) {
            needsReload = false
            viewModel.reload()
        }
        viewModel.refresh()
    }

    /**
     * Closes the page search bar when it is visible and the activity is alive: hides the keyboard,
     * clears the text, match counter and WebView highlights, and brings back the bottom bar.
     */
    fun hideSearchBar() {
        try {
            val activity = activity
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                if (binding.pageSearchBar.getVisibility() == View.VISIBLE) {
                    val searchBar = binding.pageSearchBar
                    val hostActivity = searchBar.context as? Activity
                    if (hostActivity != null) {
                        val window = hostActivity.window
                        if (window != null && AppUtils.isKeyboardActiveInWindow(window)) {
                            AppUtils.hideKeyboardFromWindow(window)
                        }
                    }
                    searchBar.binding.etSearch.clearFocus()
                    binding.pageSearchBar.binding.etSearch.setText("")
                    binding.pageSearchBar.updateMatches(0, 0)
                    TabManager.browserTab?.webView?.clearMatches()
                    binding.bottomNaviBar.setVisibility(View.VISIBLE)
                    binding.pageSearchBar.setVisibility(View.GONE)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Registers the keyboard listener, loads the home grid and its click callbacks, and asks for
     * the first page of news (null, null, true).
     */
    override fun initData() {
        val activity = activity
        if (activity != null) {
            AppUtils.addKeyboardListener(activity.window, KeyboardListener(this, 20))
        }
        viewModel.reload()
        binding.webHomeView.loadNews = WebActionHandler(0, this)
        @Suppress("UNCHECKED_CAST")
        binding.webHomeView.clickFile = WebActionRunnable(this, 0) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        binding.webHomeView.clickShort = WebActionRunnable(this, 1) as () -> Unit
        if (this.activity != null) {
            viewModel.loadNews(null, null, true)
        }
    }

    /**
     * Loads url into the current tab's WebView, building one when the tab has none; blank input is
     * ignored and any error is swallowed.
     */
    fun loadUrl(url: String, from: String) {
        if (url.isBlank()) {
            return
        }
        try {
            var loadUrl = url
            if (UrlChecker.looksLikeUrl(url) && !loadUrl.startsWith("http")) {
                loadUrl = if (Regex(
                        "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)",
                    ).matches(loadUrl)
                ) {
                    "http://$loadUrl"
                } else {
                    "http://$loadUrl"
                }
            }
            val tab = TabManager.browserTab
            val g = tab?.webView
            if (g != null) {
                // The running load is stopped first, and showWebPage gets the address as typed
                // while currentUrl keeps the prefixed one.
                g.stopLoading()
                showWebPage(url)
                g.loadUrl(loadUrl)
                currentUrl = loadUrl
            } else {
                // Without an activity no WebView can be built, so nothing loads.
                val activity = activity ?: return
                val currentTab = TabManager.browserTab
                if (currentTab != null) {
                    currentTab.webView?.destroy()
                    // A fresh WebView on the activity replaces the tab's old one and gets the
                    // tab's setup and a transparent background; with no tab at all nothing loads.
                    val webView = android.webkit.WebView(activity)
                    currentTab.webView = webView
                    currentTab.setupWebView()
                    webView.setBackgroundColor(0)
                }
                TabManager.browserTab?.webView?.let { webView ->
                    showWebPage(url)
                    webView.loadUrl(loadUrl)
                    currentUrl = loadUrl
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Runs from onResume before refreshUi: clears the in-memory cache and history and loads
     * about:blank; the flag is cleared even when the tab has no WebView.
     */
    fun handleGoHome() {
        if (pendingGoHome) {
            pendingGoHome = false
            TabManager.browserTab?.webView?.let { webView ->
                webView.clearCache(false)
                webView.clearHistory()
                loadUrl("about:blank", "goHome")
            }
        }
    }

    /**
     * Applies a saved bundle in one of three ways: it rebuilds and restores the WebView, it resets
     * to home when the bundle has web state but the tab has no WebView, or it resets to home when
     * there is no web state.
     */
    fun restoreState(sb: Bundle?) {
        val webState = sb?.getBundle("BUNDLE_SAVE_")
        if (webState != null) {
            val tab = TabManager.browserTab
            if (tab?.webView != null) {
                // Only the URL is read here; it is shown in the top bar before the restored page
                // gives its title.
                savedUrl = sb?.getString("SAVE_URL")
                binding.topNaviBar.setTitle(savedUrl ?: "")
                webRestored = true
                val activity = activity
                if (activity != null) {
                    val currentTab = TabManager.browserTab
                    if (currentTab != null) {
                        // The restored state goes into a newly built WebView attached to flWeb,
                        // not into the existing one.
                        currentTab.webView?.destroy()
                        val webView = android.webkit.WebView(activity)
                        currentTab.webView = webView
                        currentTab.setupWebView()
                        webView.setBackgroundColor(0)
                        binding.flWeb.removeAllViews()
                        TabManager.browserTab?.attachTo(binding.flWeb)
                        webView.restoreState(webState)
                    }
                }
                // A pending URL will be loaded by refreshUi, so the restored address is dropped;
                // otherwise the page view is shown for it.
                if (pendingUrl != null) {
                    savedUrl = null
                } else {
                    showWebPage(savedUrl ?: "")
                }
            } else {
                savedUrl = null
                webRestored = false
                tab?.webView?.clearCache(false)
                // With a URL pending, about:blank and the home view are skipped so the pending
                // page isn't replaced.
                if (pendingUrl == null) {
                    loadUrl("about:blank", "restoreWebPage0")
                    showHome()
                }
                val activity = activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    (activity as MainActivity).onHomeRestored()
                }
            }
        } else {
            savedUrl = null
            webRestored = false
            TabManager.browserTab?.webView?.clearCache(false)
            if (pendingUrl == null) {
                loadUrl("about:blank", "restoreWebPage1")
                showHome()
            }
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                (activity as MainActivity).onHomeRestored()
            }
        }
    }

    /**
     * Request 1101 answers the WebView file chooser: a successful result gives a one-element
     * array, anything else gives null, which the WebView takes as a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101) {
            val dataString = if (resultCode == Activity.RESULT_OK && data != null) data.dataString else null
            val uris = if (dataString != null) {
                arrayOf(android.net.Uri.parse(dataString))
            } else {
                null
            }
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-apply the web content's force-dark state for the new configuration.
        applyForceDark()
    }

    /**
     * Becoming hidden only clears pageEntered; becoming visible reports the enter event for
     * whichever view is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pageEntered = false
            return
        }
        // Only the home view reloads and refreshes its data on becoming visible.
        if (binding.webHomeView.visibility == View.VISIBLE) {
            if (!pageEntered) {
                pageEntered = true
                EventReporter.report("ZB_Home_pg_enter", null)
                activity is MainActivity
            }
            if (needsReload) {
                needsReload = false
                viewModel.reload()
            }
            viewModel.refresh()
            return
        }
        if (!pageEntered) {
            pageEntered = true
            EventReporter.report("ZB_Brow_pg_enter", null)
            activity is MainActivity
        }
    }

    /**
     * Lets the next onResume report a fresh page-enter event.
     */
    override fun onPause() {
        super.onPause()
        pageEntered = false
    }

    /**
     * Order matters: analytics first, then handleGoHome, so a pending go-home load of about:blank
     * happens before refreshUi consumes other pending work.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            if (binding.webHomeView.visibility == View.VISIBLE) {
                if (!pageEntered) {
                    pageEntered = true
                    EventReporter.report("ZB_Home_pg_enter", null)
                    activity is MainActivity
                }
            } else if (!pageEntered) {
                pageEntered = true
                EventReporter.report("ZB_Brow_pg_enter", null)
                activity is MainActivity
            }
        }
        handleGoHome()
        refreshUi()
        val homeView = binding.webHomeView
        // Refresh the item whose change was deferred while the page was in the background.
        val pendingPosition = homeView.pendingNotifyPosition.takeIf { it != -1 }
        if (pendingPosition != null) {
            runCatching {
                homeView.binding.rvContent.adapter?.notifyItemChanged(pendingPosition)
            }
            homeView.pendingNotifyPosition = -1
        }
        homeView.refreshItems()
        // A shortcut saved or removed on another screen (the recommended websites): the grid loads again.
        if (app.shortcut.ShortcutRegistry.changed) {
            app.shortcut.ShortcutRegistry.changed = false
            viewModel.reload()
        }
        // A feed whose page came back without articles (no network then) asks for its first page again.
        val feed = homeView.binding.rvNews.adapter as? news.adapter.NewsFeedAdapter
        // Reloads only when the list has neither the empty placeholder nor any article and the
        // network is up; a list with articles is left as it is.
        if (feed != null && homeView.emptyEntity !in feed.currentList && feed.currentList.none { it is app.data.NewsArticle } &&
            AdHelper.isNetworkAvailable(context)) {
            viewModel.loadNews(null, null, true)
        }
        // While ads are active, resetFlagCoroutine runs on the app-wide scope, so it outlives this
        // fragment.
        if (AdHelper.active) {
            AppScope.launch { resetFlagCoroutine() }
        }
    }

    /**
     * Opens the download list for name, unless the activity is finishing, a click is blocked, or
     * the shared showing flag says one is open.
     */
    fun showNamedDialog(name: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (AppUtils.isClickBlocked()) {
                return
            }
            try {
                if (!DownloadListDialog.showing) {
                    // The flag is set before the dialog exists, so a second call meanwhile won't
                    // open another; it is reset if showing throws.
                    DownloadListDialog.showing = true
                    downloadDialog = DownloadListDialog().apply {
                        this.fileName = name
                    }
                    if (isAdded) {
                        downloadDialog?.showDialog(parentFragmentManager)
                    } else {
                        // When not added, the dialog is left to viewLifecycleCoroutine on the
                        // view's scope instead of being shown here.
                        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleCoroutine(this@WebFragment) }
                    }
                }
            } catch (_: Throwable) {
                DownloadListDialog.showing = false
            }
        }
    }

    /**
     * Switches to the home view and marks the activity as not browsing; the home view is set up
     * only when it was hidden, while scroll reset and the activity's home mode are applied on each
     * call.
     */
    fun showHome() {
        MainActivity.isBrowsing = false
        if (pendingHomeEntry) {
            pendingHomeEntry = false
            val activity = activity
            if (activity != null && activity is MainActivity) {
                activity.lifecycleScope.launch { delayedMainActivityRestart(activity) }
            }
        }
        if (binding.webHomeView.getVisibility() == View.GONE) {
            // Videos detected on the page are cleared first, so resetTabState then sees none and
            // resets the download button.
            VideoSniffer.detectedVideos.clear()
            resetTabState()
            pageEntered = true
            EventReporter.report("ZB_Home_pg_enter", null)
            binding.webHomeView.setVisibility(View.VISIBLE)
            binding.infoLayout.setVisibility(View.GONE)
            binding.bottomNaviBar.setTabCount(TabManager.getTabCount().toString())
            binding.topNaviBar.setTabCount(TabManager.getTabCount().toString())
            binding.webHomeView.refreshContent()
            hideSearchBar()
        }
        binding.webHomeView.binding.rvContent.scrollTo(0, 0)
        if (!isHidden) {
            val activity = activity
            if (activity != null) {
                val mainActivity = activity as MainActivity
                mainActivity.setHomeMode(true)
                mainActivity.setRequestedOrientation(1)
                if (AppUtils.isKeyboardActiveInWindow(mainActivity.window)) {
                    AppUtils.hideKeyboardFromWindow(activity.window)
                }
            }
        }
        // The thumbnail save runs on the IO dispatcher on the app-wide scope, so it isn't
        // cancelled with the fragment.
        if (!homeLoaded) {
            homeLoaded = true
            AppScope.scope.launch(Dispatchers.IO) { delayedHomeThumbnailSave(this@WebFragment) }
        }
    }

    /**
     * Switches to the page view for url; about:blank only marks the activity as browsing and
     * returns, so loading a blank page keeps the home view.
     */
    fun showWebPage(url: String) {
        MainActivity.isBrowsing = true
        if (url == "about:blank") {
            return
        }
        resetTabState()
        if (binding.webHomeView.getVisibility() == View.VISIBLE) {
            pageEntered = true
            EventReporter.report("ZB_Brow_pg_enter", null)
            binding.webHomeView.setVisibility(View.GONE)
            binding.infoLayout.setVisibility(View.VISIBLE)
            TabManager.browserTab?.attachTo(binding.flWeb)
            webShown = true
            binding.bottomNaviBar.setTabCount(TabManager.getTabCount().toString())
            binding.topNaviBar.setTabCount(TabManager.getTabCount().toString())
        } else if (!webShown) {
            TabManager.browserTab?.attachTo(binding.flWeb)
            webShown = true
            binding.bottomNaviBar.setTabCount(TabManager.getTabCount().toString())
            binding.topNaviBar.setTabCount(TabManager.getTabCount().toString())
        }
        // An empty url skips the title and site match but still resets the layout and bars.
        if (url.isNotEmpty()) {
            binding.topNaviBar.setTitle(url)
            // Name (or address) of the first known site whose address matches the page.
            val shortcutUrl = synchronized(VideoSniffer.lock) {
                var match = ""
                for (entry in VideoSniffer.siteEntries) {
                    if (url.contains(entry.url.toString(), true) ||
                        entry.url.toString().contains(url, true)
                    ) {
                        match = entry.name ?: entry.url ?: ""
                        break
                    }
                }
                match
            }
            if (shortcutUrl.isNotEmpty()) {
                binding.titleText.setText("")
                binding.titleText.setBackgroundResource(2131232533)
                binding.titleText.setVisibility(View.VISIBLE)
                binding.loadingIcon.setVisibility(View.VISIBLE)
                binding.loadingIcon.clearColorFilter()
                binding.loadingAnimation.setVisibility(View.GONE)
                binding.llDownload.setBackgroundResource(2131231527)
                shortcutName = shortcutUrl
            } else {
                binding.titleText.setBackgroundResource(2131232551)
                binding.titleText.setVisibility(View.GONE)
                shortcutName = ""
            }
        }
        (binding.clWebContent.getLayoutParams() as android.view.ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        binding.clWebContent.requestLayout()
        if (!isHidden) {
            val activity = activity
            if (activity != null) {
                val mainActivity = activity as MainActivity
                mainActivity.setHomeMode(false)
                mainActivity.setLightStatusBar(!AppUtils.isNightMode())
            }
        }
        binding.bottomNaviBar.updateState()
    }

    /**
     * Resets the video counter and download button only when no videos are detected; with any
     * detected video the state is kept.
     */
    fun resetTabState() {
        if (VideoSniffer.detectedVideos.size == 0) {
            tabIndex = 0
            binding.tvVideoCount.setVisibility(View.GONE)
            binding.loadingAnimation.setVisibility(View.GONE)
            binding.loadingIcon.setVisibility(View.VISIBLE)
            binding.llDownload.setBackgroundResource(2131231527)
        }
    }

    companion object {
        /** The binding of [fragment]'s view. */
        @JvmStatic
        fun webBinding(fragment: WebFragment): FragmentWebBinding = fragment.binding

        /** Same as [webBinding]. */
        @JvmStatic
        fun bindingOf(fragment: WebFragment): FragmentWebBinding = fragment.binding
    }

    /** True while the download interstitial is showing (the download waits for it to close). */
    var waitingForAd: Boolean = false
}
