package app.ui.base

import android.os.SystemClock
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.AdManager
import app.ads.BannerAd
import app.browser.actions.FragmentAdHandler
import com.web.devbroodyy.max.browser.BaseApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 带横幅广告位的基类 Activity。
 *
 * <p>
 * 在 [BaseActivity] 的基础上增加了：
 * <ul>
 *   <li>自动加载和刷新横幅广告（间隔 20 秒）</li>
 *   <li>Template Method 模式：子类通过 {@link #getAdLayout()} 和 {@link #getAdSlotName()} 声明广告位</li>
 * </ul>
 * </p>
 */
abstract class BaseAdActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB, VM>(), AdHostContext {

    /** 广告位容器，子类通过 Template Method 提供 */
    abstract val adLayout: RelativeLayout
    /** 广告位名称标识 */
    abstract val adSlotName: String

    /** 与广告位一起显示或隐藏的 View，可为空 */
    abstract val adContainer: View?

    private var adView: BannerAd? = null
    internal var lastRefreshTime = 0L
    /**
     * Starts true so the first scheduled refresh skips initialDelay.
     */
    internal var adLoaded = true
    internal var canRequestAd = true
    internal var refreshJob: Job? = null

    /** 启动协程：必要时先延迟 initialDelay，之后每 20 秒刷新一次广告 */
    fun scheduleAdRefresh(initialDelay: Long) {
        // Only one loop runs at a time. onPause cancels it, so it must be scheduled again after
        // resuming.
        if (refreshJob?.isActive == true) return
        refreshJob = lifecycleScope.launch {
            // Waits only if the last refresh left a banner. With initialDelay 5000, refreshes
            // happen at 5 s, 25 s, 45 s.
            if (initialDelay > 0 && !adLoaded && canRequestAd) delay(initialDelay)
            while (isActive) {
                refreshAd(false)
                delay(20000L)
            }
        }
    }



    /**
     * 加载或复用横幅广告。
     *
     * <p>
     * 根据当前状态（应用是否在前台、奖励视频是否正在展示等）来决定是否显示广告，
     * 调用 {@link AdManager#showBannerAd} 加载广告。
     * </p>
     *
     * @param forceNew 传给 showBannerAd 的强制刷新标记
     */
    fun refreshAd(forceNew: Boolean) {
        // Exceptions are swallowed, and each return exits refreshAd itself.
        runCatching {
            if (isFinishingOrDestroyed()) return
            // Each skip branch keeps the views visible only while a banner exists.
            if (!BaseApplication.isReady) {
                adContainer?.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLayout.visibility = if (adView != null) View.VISIBLE else View.GONE
                return
            }
            if (!BaseApplication.isInForeground) {
                adContainer?.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLayout.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLoaded = true
                return
            }
            if (paused) {
                adContainer?.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLayout.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLoaded = true
                return
            }
            if (AdManager.rewardShown) {
                adContainer?.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLayout.visibility = if (adView != null) View.VISIBLE else View.GONE
                adLoaded = true
                return
            }
            adLoaded = false
            val start = SystemClock.elapsedRealtime()
            // Time of the previous request, 0 on the first, passed to FragmentAdHandler.
            val prev = lastRefreshTime
            lastRefreshTime = start
            adContainer?.visibility = View.VISIBLE
            adLayout.visibility = View.VISIBLE
            canRequestAd = true

            val adView = AdManager.showBannerAd(
                this,
                adLayout,
                adSlotName,
                forceNew,
                FragmentAdHandler(this, prev, this, 2),
                false
            )

            // A null result keeps the earlier banner.
            this.adView = adView ?: this.adView

            adContainer?.visibility = if (this.adView != null) View.VISIBLE else View.GONE
            adLayout.visibility = if (this.adView != null) View.VISIBLE else View.GONE
            // Ends true only when no banner exists.
            adLoaded = this.adView == null
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        refreshJob?.cancel()
        // Releases the banner.
        adView?.destroy()
        adView = null
    }

    override fun onPause() {
        super.onPause()

        refreshJob?.cancel()
    }

    /** The banner shown (FragmentAdHandler clears it on destroy). */
    var banner: BannerAd?
        get() = adView
        set(value) {
            adView = value
        }

    /** When the shown banner was requested (FragmentAdHandler sets it on load). */
    var bannerTime: Long = 0L

    /** Whether the banner shows (set when it loads). */
    var isBannerVisible: Boolean = false

    /** Requests a banner (a new one when [forceNew]). */
    fun loadBanner(forceNew: Boolean) = refreshAd(forceNew)

    /** The banner's container. */
    fun bannerContainer(): View = adLayout

    /** The line above the banner, if the screen has one. */
    fun bannerDivider(): View? = adContainer

    /** Stops the banner refresh and destroys the banner. */
    override fun releaseAds() {
        refreshJob?.cancel()
        adView?.destroy()
        adView = null
    }
}
