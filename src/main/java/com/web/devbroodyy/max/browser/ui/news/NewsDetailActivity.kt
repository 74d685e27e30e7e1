/*
 * Shows one news article in a WebView, found by an id, a URL or both, taken from saved state or
 * the launch intent. onCreated reads them and configures the WebView. onViewReady wires the
 * title-bar buttons and calls loadContent, which sets the LOADING state and then starts
 * LoadNewsDetailTask on the IO dispatcher, or WaitNetworkTask when offline. setLoadState switches
 * between the spinner, the lazily inflated no-network layout and the More button. Back presses
 * walk the WebView history before exitWithAd, and loadJob, fabAnimator, noNetworkJob and moreMenu
 * are released in onDestroy.
 */
package com.web.devbroodyy.max.browser.ui.news

import actions.ActivityActions
import ads.AdManager
import animation.AnimationCallback as AnimatorCallbacks
import animation.AnimationCallback
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.ui.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.databinding.ActivityNewsDetailBinding
import com.web.devbroodyy.max.browser.databinding.LayoutNewsDetailNoNetworkBinding
import com.web.devbroodyy.max.browser.ui.news.vm.NewsDetailVM
import common.ActivityObservers
import app.startup2.ProgressChromeClient as NewsWebChromeClient
import app.startup2.ProgressChromeClient
import config.ConfigFlag
import app.analytics3.EventReporter as Analytics
import events.SettingsChangedEvent
import exit.BackAdAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import news.LoadNewsDetailTask
import news.NewsDetailClicks
import news.list.Formats as NewsHistory
import news.NewsMorePopup
import news.NewsWebViewClient
import news.list.ScrollListener as OnWebScrollListener
import news.WaitNetworkTask
import settings.TextSizeSettings
import stack.ActivityStack
import app.news.model.DetailLoadState as LoadState
import app.util2.AppUtils
import app.util2.AdPolicy as NewsSetup
import views.setOnSingleClick

class NewsDetailActivity : BaseActivity<ActivityNewsDetailBinding, NewsDetailVM>(), OnWebScrollListener {

    var currentUrl: String? = null

    var startTime = 0L
    var interstitialShown = false
    var loadJob: Job? = null

    var isFromExternal = false

    override fun onCreated(savedInstanceState: Bundle?) {
        NewsSetup.prepare()
        interstitialShown = false
        startTime = SystemClock.elapsedRealtime()

        // With saved state the saved id is used, otherwise the intent extra; -1L is the value that
        // means no id, and the URL is resolved the same way on the next line.
        viewModel.setNewsId(savedInstanceState?.getLong("CHnPgtxJPy") ?: intent.getLongExtra("CHnPgtxJPy", -1L))
        currentUrl = savedInstanceState?.getString("xkTNyEMonr") ?: intent.getStringExtra("xkTNyEMonr")

        val currentId = viewModel.getNewsId()?.toLong()
        // An article needs at least an id or a URL; with neither, the screen closes before any
        // WebView setup.
        if (currentId == -1L && currentUrl.isNullOrEmpty()) {
            finish()
            return
        }
        isFromExternal = intent.getBooleanExtra("MQOPjGlNOj", false)
        // Applied before anything loads, so the first render already follows the current day or
        // night mode.
        applyDarkMode()

        // setup webView
        binding.webView.apply {
            webViewClient = NewsWebViewClient()
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                defaultTextEncodingName = "UTF-8"
                loadWithOverviewMode = true
                mediaPlaybackRequiresUserGesture = true
                domStorageEnabled = true // Cho phép lưu trữ DOM
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // Cho phép tải nội dung HTTP/HTTPS
                setSupportZoom(true)
                allowContentAccess = true // Cho phép truy cập nội dung
                allowFileAccess = false // Không cho phép truy cập file cục bộ
                useWideViewPort = true // Mở rộng viewport
                displayZoomControls = false // Ẩn điều khiển zoom
                builtInZoomControls = true // Bật zoom
                // The text size scale becomes a percentage: a scale of 1.2 gives a textZoom of
                // 120.
                textZoom = (TextSizeSettings.getScale() * 100).toInt()
            }
            webChromeClient = ProgressChromeClient(this@NewsDetailActivity, 1)
        }
        // The observer is bound to this activity's lifecycle, so events stop arriving once it is
        // destroyed.
        LiveEventBus.get<Any>(SettingsChangedEvent::class.java.name).observe(this, ActivityObservers(this, 11))
        // Scroll events come back through this activity's OnWebScrollListener implementation;
        // onDestroy removes the listener again.
        binding.webView.setOnScrollListener(this)

    }

    override fun onViewReady() {
        // The same guard as in onCreated, so no buttons are wired and no load starts without an id
        // or URL.
        if (viewModel.getNewsId() == -1L && currentUrl.isNullOrEmpty()) {
            finish()
            return
        }

        // setup click
        binding.ivTitleBack.setOnSingleClick(NewsDetailClicks(this, 2))
        // The home button is hidden when either intent flag is true or hideHomeButton is true;
        // only otherwise does it get a click handler.
        if (intent.getBooleanExtra("VDuSKRKPSv", false) || intent.getBooleanExtra("LtOlhiYhqp", false) || hideHomeButton) binding.ivTitleHome.visibility = View.GONE
        else {
            binding.ivTitleHome.setOnSingleClick(NewsDetailClicks(this, 3 ))
        }
        binding.ivTitleMore.setOnSingleClick(NewsDetailClicks(this, 4))
        binding.btnMore.setOnSingleClick(NewsDetailClicks(this, 0))
        loadContent()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the external flag is refreshed on a new intent; exitWithAd passes it on to
        // AdManager.showInsertAd.
        isFromExternal = intent.getBooleanExtra("MQOPjGlNOj", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same keys that onCreated reads, so a recreated screen reloads the same
        // article.
        viewModel.getNewsId()?.let { outState.putLong("CHnPgtxJPy", it) }
        currentUrl?.let { outState.putString("xkTNyEMonr", it) }
    }

    fun loadContent() {
        // Kept in a field, so other code sees the result of the latest check.
        hasNetwork = AppUtils.isNetworkAvailable(this)
        // LOADING is set in both branches, so the spinner also shows while the screen waits for
        // the network.
        setLoadState(LoadState.LOADING)
        when {
            hasNetwork -> loadNewsDetail()
            else -> {
                // This runs on lifecycleScope, so it is cancelled when the activity is destroyed.
                lifecycleScope.launch(block = WaitNetworkTask(this, null))
            }
        }
    }


    fun loadNewsDetail() {
        // The id is added to the history before the load starts, even if the load later fails.
        viewModel.getNewsId()?.let { NewsHistory.record(it) }
        // The job is kept so that onDestroy and exitWithAd can cancel a load that has not
        // finished.
        loadJob = lifecycleScope.launch(
            context = Dispatchers.IO,
            block = LoadNewsDetailTask(this, null)
        )
    }

    override fun onDestroy() {
        // Cancelled first, so the load task cannot reach the WebView after teardown.
        loadJob?.cancel(null)
        try {
            binding.webView.apply {
                // The scroll listener is removed before destroy(). The Throwable catch keeps a
                // WebView teardown error from skipping the releases below and super.onDestroy.
                setOnScrollListener(null)
                stopLoading()          // dừng tải
                clearHistory()         // xoá lịch sử back/forward
                clearCache(true)       // xoá cache
                removeAllViews()       // gỡ view con (nếu có)
                destroy()              // giải phóng WebView
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        moreMenu?.takeIf { it.isShowing }?.dismiss()
        fabAnimator?.let { AppUtils.releaseAnimatorSetBeforeRegister(it) }
        noNetworkJob?.cancel(null)

        super.onDestroy()
    }

    override fun onBackPressed() {
        when {
            // The cases run in order. With no URL or no back history, the screen exits. A URL that
            // differs from currentUrl steps back and remembers the URL being left. A URL equal to
            // currentUrl exits. Example: opened at A, the user follows a link to B. The first back
            // sets currentUrl to B and returns to A, and the next back finds no history and exits.
            binding.webView.url.isNullOrEmpty() -> exitWithAd(false)
            !binding.webView.canGoBack() -> exitWithAd(false)
            binding.webView.url != currentUrl -> {
                currentUrl = binding.webView.url
                binding.webView.goBack()
            }
            else -> exitWithAd(false)
        }
    }

    fun exitWithAd(isCallGoBack: Boolean) {
        loadJob?.cancel(null)
        // While interstitialShown is false, every call asks for an interstitial and leaves the
        // rest of the exit to BackAdAction, which gets the same ad id and isCallGoBack.
        if (!interstitialShown) {

            // Preview mode uses its own ad placement id.
            val idBack = if (isPreviewMode)
                "ADS_News_preview_back_insert"
            else
                "ADS_News_Back_Insert"


            AppUtils.showAd(
                supportFragmentManager,
                AdManager.showInsertAd(this, idBack, isFromExternal, null, true, false, false),
                BackAdAction(this, idBack, isCallGoBack)
            )


        } else {
            // When isCallGoBack is true and no NewsListActivity is on the stack, the list opens
            // before this screen finishes, so the user lands on it.
            if (isCallGoBack && !ActivityStack.contains(NewsListActivity::class.java)) {
                startActivity(Intent(this, NewsListActivity::class.java))
            }
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        applyDarkMode()
    }

    fun applyDarkMode() {
        // Night mode comes from the night bits of the current configuration's uiMode.
        val isNightMode = (resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES

        val webView = binding.webView

        // Any failure while changing the WebView dark settings is swallowed, and the page keeps
        // its previous look.
        try {
            if (isNightMode) {
                // API 33 and later use algorithmic darkening. API 29 to 32 use force dark only if
                // the WebView supports it. Below 29 nothing changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)

                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                            // With this strategy a page is darkened only through its own dark web
                            // theme.
                            WebSettingsCompat.setForceDarkStrategy(webView.settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
                        }
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, false)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        // Turning dark mode off leaves any force-dark strategy that was set
                        // earlier in place.
                        WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * Updated by each call to loadContent.
     */
    var hasNetwork = false

    var moreMenu: NewsMorePopup? = null
    /**
     * Bound only on the first FAIL, when the ViewStub is inflated; every other use checks
     * isInitialized first.
     */
    lateinit var newsNoNetworkBinding: LayoutNewsDetailNoNetworkBinding
    val configFlag by lazy(ConfigFlag(10))
    /**
     * Computed once, on first read in onViewReady.
     */
    val hideHomeButton: Boolean by lazy(ActivityActions(this, 6))
    val isPreviewMode: Boolean by lazy(ConfigFlag(11))

    /**
     * Each state sets the loading view, the no-network layout and the More button together; states
     * not listed are ignored.
     */
    fun setLoadState(loadState: LoadState) {
        when (loadState) {
            LoadState.LOADING -> {
                Analytics.logEvent("ZB_News_view_loading", null)

                binding.btnMore.visibility = View.GONE
                // The More button's animator and job from the previous load are stopped before the
                // reload.
                fabAnimator?.let { AppUtils.releaseAnimatorSetBeforeRegister(it) }
                noNetworkJob?.cancel(null)

                binding.clLoading.visibility = View.VISIBLE

                binding.lottieLoading.playAnimation()

                // The no-network layout exists only after a FAIL, so it is hidden only if it has
                // been inflated.
                if (::newsNoNetworkBinding.isInitialized) {
                    newsNoNetworkBinding.container.visibility = View.GONE
                }

            }
            LoadState.FAIL -> {
                if (!::newsNoNetworkBinding.isInitialized) {
                    // A ViewStub can be inflated only once, so the binding is created on the first
                    // failure and reused after that; its noNetwork root gets its click handler at
                    // the same time.
                    newsNoNetworkBinding = LayoutNewsDetailNoNetworkBinding.bind(binding.vsNoNetwork.inflate()).apply {
                        noNetwork.root.setOnSingleClick(NewsDetailClicks(this@NewsDetailActivity, 1))
                    }
                }

                newsNoNetworkBinding.container.visibility = View.VISIBLE
                binding.clLoading.visibility = View.GONE
                binding.lottieLoading.apply {
                    try {
                        // The check and the catch keep a problem with stopping the animation from
                        // aborting the state switch.
                        if (isAnimating) {
                            cancelAnimation()
                        }
                    } catch (e: Throwable) {

                    }
                }
            }
            LoadState.NO_INTERNET -> {
                // Here the screen closes instead of showing the no-network layout.
                finish()
            }
            LoadState.SUCCESS -> {
                Analytics.logEvent("ZB_News_view_detail", null)

                if (::newsNoNetworkBinding.isInitialized) {
                    newsNoNetworkBinding.container.visibility = View.GONE
                }

                // The More button appears only after content loads, and LOADING hides it again.
                showMoreButton()
                binding.clLoading.visibility = View.GONE

                binding.lottieLoading.apply {
                    try {
                        if (isAnimating) {
                            cancelAnimation() // Dừng animation cũ
                        }
                    } catch (e: Throwable) {

                    }
                }
            }
            else -> {
            }
        }
    }
    /** The More button's half-hide animator (started when the button has scaled in). */
    var fabAnimator: AnimatorSet? = null

    /** The job that replays [fabAnimator]; scrolling or a new load stops it. */
    var noNetworkJob: Job? = null

    /** Offline, while the page waits for the network before it loads. */
    var isWaiting = false
    fun showMoreButton() {
        binding.btnMore.visibility = View.VISIBLE

        // Both axes grow from 0 to 1 over 300 ms, so the button scales in around its centre.
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.btnMore, "scaleX", 0f, 1f).setDuration(300)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.btnMore, "scaleY", 0f, 1f).setDuration(300)

        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            addListener(AnimationCallback(this@NewsDetailActivity, 14))
            start()
        }
    }

    companion object {
        /** A tag that the page's web chrome client reads; it carries no state. */
        const val STATE_NONE = 0
    }
}
