/*
 * Plays a short drama in a ShortPlayFragment and runs the page around it: the playback controls, a
 * native ad card and a bottom banner. onCreated takes the drama from the PLAY_ENTITY extra or
 * loads it by PLAY_ENTITY_ID. It also wires each control to a DetailClickListener and subscribes
 * DetailCallback observers to the view model's data. Both ad slots share one gate (ads enabled,
 * not ad free, adsSuppressed off, no other ad showing), and when the gate is closed they fall back
 * to any ad already loaded. onPause and onDestroy cancel the running jobs and the auto-hide
 * callback, and onDestroy also destroys both ads.
 */
package com.web.devbroodyy.max.browser.ui.drama

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.ads.BannerAd
import app.ads.NativeAd2
import app.browser.actions.FragmentAdHandler as BannerLoadCallback
import app.data.DramaState
import app.drama.DetailCallback
import app.drama.DetailClickListener
import app.drama.DramaSeekBarListener
import app.drama.monitorNativeAd
import app.drama.onNativeAdRequested
import app.drama.resumeDramaPage
import app.drama.runProgressTimer
import app.immersive.ImmersiveUtil
import app.nativead.NativeAdCallback
import app.ui.base.BaseActivity
import app.util2.AdHelper
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.web.devbroodyy.max.browser.ui.drama.ControlsHideRunnable as e_2
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityDramaDetailBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DramaDetailActivity : BaseActivity<ActivityDramaDetailBinding, DramaDetailVM>(), rewardui.RewardHost {

    var playerFragment: ShortPlayFragment? = null
    /**
     * When true, showNativeAd hides the card and cancels its job instead of requesting an ad.
     */
    var adHidden = false
    /**
     * Set to 1 in onPause; pausedState and rewardState read and write this same field.
     */
    var pauseState = 0

    /** Same as [pauseState] (0 after a drama unlocks and playback restarts). */
    var pausedState: Int
        get() = pauseState
        set(value) { pauseState = value }
    var episodeIndex = 0
    var adConfig: DramaState? = null
    var shortPlay: ShortPlay? = null
    var nativeAd: NativeAd2? = null
    /**
     * Holds the job launched by restartNativeAdJob, which hideAds and onDestroy cancel.
     */
    var bannerFetchJob: Job? = null
    var bannerAd: BannerAd? = null
    var countdownJob: Job? = null
    /**
     * elapsedRealtime of the last banner request that passed the gate; showBanner hands the
     * previous value to its load callback.
     */
    var lastBannerTime = 0L
    var seekPosition = 0

    /**
     * The handler is bound to the main looper, so a posted callback runs even after the activity
     * is gone unless removed; onPause and onDestroy remove autoHideRunnable.
     */
    val handler = Handler(Looper.getMainLooper())
    val autoHideRunnable = e_2(this, 26)
    var controlsVisible = true
    /**
     * Stays true until a gated showBanner call ends up holding a banner; bannerLoaded exposes the
     * inverse.
     */
    var needBannerReload = true
    var bannerShown = true

    // Set while something else covers the page (a dialog, the unlock flow); no ads are requested.
    var adsSuppressed = false

    fun isPremium(): Boolean = BaseApplication.adFree

    /** Same as [lastBannerTime] (FragmentAdHandler's name). */
    var bannerLoadTime: Long
        get() = lastBannerTime
        set(value) { lastBannerTime = value }

    /** Same as [bannerShown]. */
    var bannerVisible: Boolean
        get() = bannerShown
        set(value) { bannerShown = value }

    /** A banner has loaded (no reload needed). */
    var bannerLoaded: Boolean
        get() = !needBannerReload
        set(value) { needBannerReload = !value }

    /** Same as [showBanner]. */
    fun loadBannerAd(reload: Boolean) = showBanner(reload)

    fun runOnResume(action: () -> Unit) = runWhenResumed(action)

    /** The unlock that an ad's close hands back (AdEventRelay), once the page is resumed. */
    override fun runTask(task: Runnable) = runOnResume { task.run() }

    /** Same as [pauseState] (0 while the unlock ad plays). */
    override var rewardState: Int
        get() = pauseState
        set(value) { pauseState = value }

    override fun finish() {
        setResult(11)
        super.finish()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        val window = window
        // On API 30 and above the insets controller turns off light status bar icons; older
        // versions go through ImmersiveUtil instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        } else {
            ImmersiveUtil.applyLegacy(getWindow())
        }
        val navColor = getColor(R.color.black)
        val window1 = getWindow()
        window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window1.navigationBarColor = navColor
        // The parcelable entity takes precedence. The ID, where 0 means absent, is used only when
        // no entity was passed, and with neither extra nothing is loaded.
        val playExtra = intent.getParcelableExtra<ShortPlay>("PLAY_ENTITY")
        val idExtra = intent.getLongExtra("PLAY_ENTITY_ID", 0L)
        binding.backButton.setOnClickListener(DetailClickListener(this, 5))
        binding.ivCloseAd.setOnClickListener(DetailClickListener(this, 6))
        binding.progressBar.setOnSeekBarChangeListener(DramaSeekBarListener(this))
        binding.episodeLayout.setOnClickListener(DetailClickListener(this, 0))
        binding.downloadLayout.setOnClickListener(DetailClickListener(this, 1))
        binding.shareLayout.setOnClickListener(DetailClickListener(this, 2))
        binding.likeLayout.setOnClickListener(DetailClickListener(this, 3))
        binding.controlsContainer.setOnClickListener(DetailClickListener(this, 4))
        if (playExtra != null) {
            shortPlay = playExtra
            viewModel.setPlay(playExtra)
        } else if (idExtra != 0L) {
            viewModel.loadPlay(idExtra, DetailCallback(this, 2))
        }
        // These observers are registered whichever branch ran above, so they are in place for
        // whatever the view model publishes later.
        viewModel.playData().observe(this, Observer(DetailCallback(this, 3)))
        viewModel.episodeData().observe(this, Observer(DetailCallback(this, 4)))
        viewModel.collectData().observe(this, Observer(DetailCallback(this, 5)))
        viewModel.coverData().observe(this, Observer(DetailCallback(this, 6)))
        viewModel.adConfigData().observe(this, Observer(DetailCallback(this, 7)))
    }

    override fun onBackPressed() {
        // The first request's result goes to AdHelper.handleBack, which decides whether the block
        // runs. The block checks that the activity is still alive, requests the back interstitial
        // again with the fifth argument false, and only then lets the default back handling run.
        val handled = AdManager.showInsertAd(
            this,
            "ZB_Drama_back_Insert",
            false, null, true, false, true
        )
        AdHelper.handleBack(supportFragmentManager, handled) {
            if (!isFinishingOrDestroyed()) {
                AdManager.showInsertAd(
                    this,
                    "ZB_Drama_back_Insert",
                    false, null, false, false, true
                )
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Removing autoHideRunnable keeps the main-looper handler from running it against a
        // destroyed activity.
        bannerFetchJob?.cancel()
        countdownJob?.cancel()
        nativeAd?.destroy()
        nativeAd = null
        bannerAd?.destroy()
        bannerAd = null
        handler.removeCallbacks(autoHideRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pauseState = 1
        playerFragment?.pausePlay()
        handler.removeCallbacks(autoHideRunnable)
        viewModel.onPagePause()
        // Cancelling here lets startCountdown launch a fresh timer on return, because its guard
        // only skips a job that is still active.
        countdownJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            resumeDramaPage()
        }
    }

    // Hides the native ad card and stops its refresh job
    fun hideAds() {
        binding.cvAd.visibility = View.GONE
        binding.ivCloseAd.visibility = View.GONE
        bannerFetchJob?.cancel()
    }

    // Shows the native ad card when ads are allowed, otherwise keeps whatever ad is already loaded
    fun showNativeAd(reload: Boolean) {
        if (isFinishingOrDestroyed()) return
        if (adHidden) {
            hideAds()
            return
        }
        // All four conditions must hold before a new native ad is requested; otherwise the branch
        // below only reflects whether an ad is already held.
        if (BaseApplication.adsEnabled && !BaseApplication.adFree && !adsSuppressed && !AdManager.adShowing) {
            binding.cvAd.visibility = View.VISIBLE
            binding.ivCloseAd.visibility = View.VISIBLE
            val loaded = AdManager.showNativeAd(
                this, binding.rlAd,
                "ZB_Drama_native", R.layout.native_drama_play, reload, NativeAdCallback(this), true
            )
            // A null result keeps the previously loaded ad, so the card still shows when a request
            // returns nothing.
            if (loaded != null) {
                nativeAd = loaded
            }
            val hasAd = nativeAd != null
            binding.cvAd.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.ivCloseAd.visibility = if (hasAd) View.VISIBLE else View.GONE
            lifecycleScope.launch {
                onNativeAdRequested()
            }
            return
        }
        val hasAd = nativeAd != null
        binding.cvAd.visibility = if (hasAd) View.VISIBLE else View.GONE
        binding.ivCloseAd.visibility = if (hasAd) View.VISIBLE else View.GONE
    }

    // Cancels the running native ad job, waits for it to finish and starts a new one
    suspend fun restartNativeAdJob() {
        val job = bannerFetchJob
        if (job != null) {
            // join waits until the old monitorNativeAd coroutine has finished, so two runs started
            // by this method never overlap.
            job.cancel()
            job.join()
        }
        bannerFetchJob = lifecycleScope.launch {
            monitorNativeAd()
        }
    }

    // Shows the bottom banner when ads are allowed, otherwise keeps whatever banner is already loaded
    fun showBanner(reload: Boolean) {
        if (isFinishingOrDestroyed()) return
        if (BaseApplication.adsEnabled && !BaseApplication.adFree && !adsSuppressed && !AdManager.adShowing) {
            needBannerReload = false
            // Captured before the timestamp is refreshed, so the load callback receives the time
            // of the previous request.
            val previousTime = lastBannerTime
            lastBannerTime = SystemClock.elapsedRealtime()
            binding.flBanner.visibility = View.VISIBLE
            binding.vBannerLine.visibility = View.VISIBLE
            bannerShown = true
            val loaded = AdManager.showBannerAd(
                this, binding.flBanner,
                "ZB_Drama_banner", reload, BannerLoadCallback(this, previousTime, this, 3), true
            )
            if (loaded != null) {
                bannerAd = loaded
            }
            val hasAd = bannerAd != null
            binding.flBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
            // A reload is wanted again only if no banner is held at all, old or new.
            needBannerReload = !hasAd
            return
        }
        val hasAd = bannerAd != null
        binding.flBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
        binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
        // Marks a reload as needed, so the next call that passes the gate requests a banner.
        needBannerReload = true
    }

    // Starts the countdown job unless one is already running
    fun startCountdown(startMs: Long) {
        val job = countdownJob
        // An active job is left alone so repeated calls don't stack timers; a finished or
        // cancelled job is replaced.
        if (job != null && job.isActive) return
        countdownJob = lifecycleScope.launch {
            runProgressTimer(startMs)
        }
    }

    fun formatTime2(ms: Long): String {
        // -9223372036854775807 marks an unset time
        val time = if (ms == -9223372036854775807L) 0L else ms
        // Rounds to the nearest second: 3,725,400 ms becomes 3725 s and "1:02:05", and 59,600 ms
        // becomes 60 s and "01:00".
        val seconds = (time + 500) / 1000
        val sec = seconds % 60
        val min = (seconds / 60) % 60
        val hrs = seconds / 3600
        return if (hrs > 0) String.format("%d:%02d:%02d", hrs, min, sec)
        else String.format("%02d:%02d", min, sec)
    }
}
