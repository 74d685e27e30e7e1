/*
 * Serves two roles, chosen by which constructor built it. As a web-tab controller it holds a
 * WebFragment and handles fullscreen orientation, the in-page search bar, page-start UI, opening
 * links and the playing sheet. As an AdInfo and BannerAdListener it forwards ad metadata to
 * delegate and updates banner views on a BannerActivity when kind is 2, or on a
 * DramaDetailActivity for any other kind. Every method casts delegate and browserActionForAds to
 * the type it expects, so a method called on an instance built by a non-matching constructor
 * throws ClassCastException.
 */
package app.browser.actions

import app.startup2.DismissAction
import app.startup2.BookmarkUpdateAction
import app.info.AdFormat
import app.info.AdInfo
import app.info.AdNetwork
import app.info.AdStatus
import app.info.CameraImageInfo
import app.dialog.DramaPlaying
import app.browser.AppState
import app.coroutine.CoroutineLauncher
import app.util2.ShowKeyboardCoroutine
import app.util2.AppUtils
import app.util2.DeepLinkParser
import app.util2.HostRules
import app.util2.AdHelper
import app.ads.listener.BannerAdListener
import app.base.BannerActivity
import app.ui.base.BaseActivity
import app.callback.DialogCallback
import app.screen.ScreenUtils
import app.settings.TabManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.web.devbroodyy.max.browser.databinding.ActivityDramaDetailBinding
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.launch
import com.web.devbroodyy.max.browser.ui.drama.flBanner
import com.web.devbroodyy.max.browser.ui.drama.vBannerLine

class FragmentAdHandler : AdInfo, BannerAdListener {

    /**
     * Picks the banner branch in the listener callbacks: 2 targets BannerActivity and any other
     * value targets DramaDetailActivity. The WebFragment constructor sets 0 and the image
     * constructor sets 1.
     */
    @JvmField
    val kind: Int

    /**
     * Holds either the wrapped AdInfo or the activity whose banner fields are updated. It stays
     * null for a WebFragment, so the AdInfo getters fall back to UNKNOWN.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Holds a WebFragment, a CameraImageInfo or the target activity, depending on the constructor.
     * For banners it is the activity checked with isClosing before views are touched.
     */
    @JvmField
    val browserActionForAds: Any?

    @JvmField
    var timeMillis: Long = 0L

    /**
     * delegate is the activity whose banner and visibility fields change, and target only gates
     * those changes through isClosing.
     */
    constructor(activity: BaseActivity<*, *>, timeMillis: Long, target: BaseActivity<*, *>, kind: Int) {
        this.kind = kind
        delegate = activity
        this.timeMillis = timeMillis
        browserActionForAds = target
    }

    /**
     * Wraps another AdInfo so metadata comes from source, while getSource returns imageInfo.
     */
    constructor(source: AdInfo?, imageInfo: CameraImageInfo, timeMillis: Long) {
        kind = 1
        delegate = source
        browserActionForAds = imageInfo
        this.timeMillis = timeMillis
    }

    /**
     * delegate stays null and timeMillis stays 0, so getTimestamp returns 0 for a web-tab
     * controller.
     */
    constructor(w: WebFragment) {
        kind = 0
        browserActionForAds = w
    }

    // Names BrowserChromeClient and BrowserWebClient use.
    /** The web tab this controller serves (when built for a WebFragment). */
    val fragment: WebFragment
        get() = browserActionForAds as WebFragment

    /** Job of the page's stats work (BrowserWebClient). */
    var statsJob: kotlinx.coroutines.Job? = null

    /** When the last back interstitial showed (BrowserWebClient spaces them 5 s apart). */
    var lastAdTime: Long = 0L

    /**
     * These aliases route to the real handlers. onSearchCommand and dispatch both reach
     * onPageSearch.
     */
    fun setFullScreen(fullscreen: Boolean) = onFullscreenChanged(fullscreen)
    fun onSearchCommand(action: Int, current: Int, total: Int) = onPageSearch(action, current, total)
    fun onPageLoadStarted(url: String) = onPageStarted(url)
    fun dispatch(action: Int, current: Int, total: Int) = onPageSearch(action, current, total)

    private fun doNothing():Unit{
        return
    }

    override fun getSource(): CameraImageInfo {
        return browserActionForAds as CameraImageInfo
    }

    /**
     * Orientation 1 is portrait, used when leaving fullscreen, and 0 is landscape. System bars are
     * toggled only when the host is a MainActivity, so other hosts change orientation alone.
     */
    fun onFullscreenChanged(fullscreen: Boolean) {
        val fragment = browserActionForAds as WebFragment
        val activity = fragment.activity
        if (activity != null) {
            activity.requestedOrientation = if (!fullscreen) 1 else 0
            val mainActivity = fragment.activity as? MainActivity
            if (mainActivity != null) {
                if (!fullscreen) {
                    ScreenUtils.setSystemBarsVisible(mainActivity, true)
                } else {
                    ScreenUtils.setSystemBarsVisible(mainActivity, false)
                }
            }
        }
    }

    /** action 0 opens the search bar, 1 closes it, 2 updates the match counter */
    fun onPageSearch(action: Int, current: Int, total: Int) {
        val fragment = browserActionForAds as WebFragment
        // A hidden tab ignores search commands, so a background tab cannot open or update the bar.
        if (fragment.isHidden) {
            return
        }
        // While the overlay is showing, every search action is dropped, including close and
        // counter updates.
        if ((fragment.binding!! as FragmentWebBinding).overlayView.visibility != View.GONE) {
            return
        }
        when (action) {
            0 -> {
                val binding = fragment.binding!! as FragmentWebBinding
                // The field and counter are reset to empty and 0/0 before the bar replaces the
                // bottom bar, so results from an earlier search never show.
                binding.pageSearchBar.binding.edtContent.setText("")
                binding.pageSearchBar.setMatchResult(0, 0)
                binding.bottomBar.visibility = View.GONE
                binding.pageSearchBar.visibility = View.VISIBLE
                val searchBar = binding.pageSearchBar
                searchBar.binding.edtContent.requestFocus()
                val context = searchBar.context
                val editText = searchBar.binding.edtContent
                // Focus the field and bring up the soft keyboard
                editText.requestFocus()
                // The keyboard is raised by a coroutine on the main scope, after focus has been
                // requested on the field.
                CoroutineLauncher.mainScope().launch(block = ShowKeyboardCoroutine(context, editText, null))
            }
            1 -> fragment.hidePageSearch()
            2 -> {
                val binding = fragment.binding!! as FragmentWebBinding
                // Negative values are clamped, so current -1 with total 3 shows 0 of 3.
                binding.pageSearchBar.setMatchResult(Math.max(current, 0), Math.max(total, 0))
            }
        }
    }

    override fun getAdNetwork(): AdNetwork {
        // The value comes from the wrapped AdInfo when one exists, otherwise UNKNOWN.
        val source = delegate as AdInfo?
        return  if(source != null){
            source.getAdNetwork()
        }else{
            AdNetwork.UNKNOWN
        }
    }

    /**
     * The delegate's timestamp wins. Without a delegate, timeMillis is returned, and -1 is treated
     * as meaning no timestamp and throws.
     */
    override fun getTimestamp(): Long {
        val source = delegate as AdInfo?
        if(source != null){
            return  source.getTimestamp()
        }
        val timestamp = timeMillis
        if (timestamp == -1L) {
            throw IllegalStateException("No timestamp is available.")
        }
        return timestamp
    }

    override fun getAdStatus(): AdStatus {
        val source = delegate as AdInfo?
        return if(source != null){
            source.getAdStatus()
        }else{
            AdStatus.UNKNOWN
        }
    }

    /**
     * The forward button reflects TabManager.browserTab's WebView, not this fragment's, and is
     * disabled when there is no tab.
     */
    fun onPageStarted(url: String) {
        val fragment = browserActionForAds as WebFragment
        val binding = WebFragment.webBinding(fragment)
        val state = TabManager.browserTab
        val webView = state?.webView
        val canGoForward = if (webView != null) webView.canGoForward() else false
        binding.bottomNaviBar.setForwardEnabled(canGoForward)
        // A host listed in HostRules.hiddenButtonHosts hides the action button even when
        // AppState.actionButtonEnabled is true.
        if (HostRules.hiddenButtonHosts.contains(DeepLinkParser.hostOf(url))) {
            (fragment.binding!! as FragmentWebBinding).actionButton.visibility = View.GONE
        } else if (AppState.actionButtonEnabled) {
            (fragment.binding!! as FragmentWebBinding).actionButton.visibility = View.VISIBLE
        } else {
            (fragment.binding!! as FragmentWebBinding).actionButton.visibility = View.GONE
        }
        // A real URL marks the page as started, stamps its start time and updates the shown URL.
        // Only about:blank takes the restore or home branches below.
        if (url != "about:blank") {
            fragment.isPageStarted = true
            fragment.pageStartTime = System.currentTimeMillis()
            fragment.updateUrl(url)
        } else if (fragment.restoringPage) {
            // The pending URL is cleared before it loads, so it is used only once, and a later
            // blank start with no pending URL shows home.
            val pending = fragment.pendingUrl
            fragment.pendingUrl = null
            if (pending == null) {
                fragment.showHome()
            } else {
                fragment.loadUrl(pending, "onPageStarted")
            }
        } else {
            fragment.showHome()
        }
    }

    override fun getAdFormat(): AdFormat {
        val source = delegate as AdInfo?
        return if(source != null){
            source.getAdFormat()
        }else{
            AdFormat.UNKNOWN
        }
    }

    /**
     * After an ad closes, the banner reloads with true unless the target activity is closing.
     */
    override fun onAdClosed() {
        when (kind) {
            2 -> {
                if (!(browserActionForAds as BannerActivity).isClosing()) {
                    (delegate as BannerActivity).loadBanner(true)
                }
            }
            else -> {
                if (!(browserActionForAds as DramaDetailActivity).isClosing()) {
                    (delegate as DramaDetailActivity).loadBannerAd(true)
                }
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            2 -> {
                // timeMillis is recorded as the banner load time. Visibility follows whether the
                // banner object exists, not merely that the callback fired.
                val loadTime = timeMillis
                val activity = delegate as BannerActivity
                activity.bannerTime = loadTime
                val loaded = activity.banner != null
                val target: BaseActivity<*, *> = browserActionForAds as BannerActivity
                target.javaClass.simpleName
                if (!target.isClosing()) {
                    activity.bannerContainer().visibility = if (loaded) View.VISIBLE else View.GONE
                    val divider = activity.bannerDivider()
                    if (divider != null) {
                        // The divider may be absent, so it is updated only when bannerDivider
                        // returns a view.
                        divider.visibility = if (!loaded) View.GONE else View.VISIBLE
                    }
                    activity.isBannerVisible = loaded
                }
            }
            else -> {
                val loadTime = timeMillis
                val activity = delegate as DramaDetailActivity
                activity.bannerLoadTime = loadTime
                val loaded = activity.bannerAd != null
                if (!(browserActionForAds as DramaDetailActivity).isClosing()) {
                    val banner = (activity.binding as ActivityDramaDetailBinding).flBanner
                    banner.visibility = if (loaded) View.VISIBLE else View.GONE
                    val bannerLine = (activity.binding as ActivityDramaDetailBinding).vBannerLine
                    bannerLine.visibility = if (!loaded) View.GONE else View.VISIBLE
                    activity.bannerVisible = loaded
                }
                // bannerLoaded is set even when the activity is closing, while the view updates
                // above are skipped.
                activity.bannerLoaded = true
            }
        }
    }

    /**
     * Kind 2 ignores show events. The drama branch checks isClosing on delegate, not on
     * browserActionForAds, then re-syncs the banner and its line to whether bannerAd is set.
     */
    override fun onAdShow(){
        when (kind) {
            2 -> {
            }
            else -> {
                val activity = delegate as DramaDetailActivity
                if (activity.isClosing()) {
                    return
                }
                val banner = (activity.binding as ActivityDramaDetailBinding).flBanner
                banner.visibility = if (activity.bannerAd != null) View.VISIBLE else View.GONE
                val bannerLine = (activity.binding as ActivityDramaDetailBinding).vBannerLine
                bannerLine.visibility = if (activity.bannerAd == null) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The banner is destroyed and its reference nulled, so a later load starts fresh. A missing
     * banner only clears the field.
     */
    override fun onDestroy() {
        when (kind) {
            2 -> {
                val activity = delegate as BannerActivity
                val banner = activity.banner
                if (banner != null) {
                    banner.destroy()
                }
                activity.banner = null
            }
            else -> {
                val activity = delegate as DramaDetailActivity
                val banner = activity.bannerAd
                if (banner != null) {
                    banner.destroy()
                }
                activity.bannerAd = null
            }
        }
    }


    /**
     * Opens the given URL once its scheme has been checked
     */
    fun openUrlInTab(event:Long,url:String):Unit {
        // If the fragment is detached, no activity exists and nothing opens.
        val r: FragmentActivity = (browserActionForAds as WebFragment).activity?:return
        // Check activity status
        if (r.isDestroyed() || r.isFinishing()) {
            return
        }

        // Only handle regular HTTP/HTTPS/data:/file: URLs (not app-specific deep links)
        if (!url.startsWith("http:") && !url.startsWith("https:") &&
            !url.startsWith("data:") && !url.startsWith("file:")
        ) {
            return
        }

        // Validate URL for HTTP/HTTPS
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Only http and https URLs are checked with DeepLinkParser.isValidUrl. data and file
            // URLs skip that check.
            if (!DeepLinkParser.isValidUrl(url)) {
                return
            }
        }
        // AdHelper.isOpeningLink is set before the interstitial. The opening work is handed to
        // showInterstitial as a BookmarkUpdateAction carrying the activity, URL, event and 2, with
        // DismissAction(6).
        AdHelper.isOpeningLink = true
        AppUtils.showInterstitial(r, BookmarkUpdateAction(r, url, event, 2), DismissAction(6))
    }

    /** Shows the playing sheet for the given path and URL */
    fun showDownloadDialog(durationMs:Int, path:String, name:String, videoUrl:String):Unit{
        // If the fragment is detached, no sheet is shown.
        val act: FragmentActivity = (browserActionForAds as WebFragment).activity?:return

        val sheet=  DramaPlaying()

        // The sheet's action callback is a DialogCallback bound to this handler with code 4.
        val act2=  DialogCallback(this, 4)

        sheet.duration = durationMs
        sheet.onAction = act2
        sheet.path = path
        sheet.url = videoUrl
        sheet.title = name
        sheet.showDialog( act.supportFragmentManager)

    }

}
