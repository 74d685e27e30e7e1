/*
 * Plays a local video file named in the launching intent through a PlayerOverlayController that
 * onCreated builds and that onViewReady, onNewIntent or onResume loads. The path, the CacheEntry
 * and the play or pause flag come from intent extras or, while FloatingWindowService is running,
 * from that service's static fields. The same values go back out as extras when the floating
 * window is started. Most click and player callbacks are helper objects built from this activity
 * and a number. A pause ad is shown only while playState is false, and finish or back in portrait
 * first releases the player.
 */
package com.web.devbroodyy.max.browser.file

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAd2
import app.browser.work.ActivityRef
import app.browser.work.VideoClickAction as ClickAction
import app.browser.work.DramaPlaying
import app.browser.work.ListListener
import app.browser.work.MultiActionLambda
import app.browser.work.PlayerOverlayController
import app.browser.work.VideoCallback
import app.browser.work.BookmarkListItem
import app.browser.work.VideoStateCallback as AdCallbackHandler
import app.core.AppContext
import app.data.DelegatingHandler
import app.media.CacheEntry
import app.player.AspectRatio
import app.ui.base.BaseActivity
import app.ui.base.ConfirmDialog2
import app.util.DateUtils
import app.util2.AdHelper
import app.util2.AdValueStore
import app.util2.AppScope
import app.util2.AppUtils
import app.util2.MmkvStore
import app.browser.work.PlayerLists as WebViewHolder
import app.view.setOnClick
import ads.AdManager
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding
import com.web.devbroodyy.max.browser.databinding.LayoutVideoPlayerControllerBinding
import com.web.devbroodyy.max.browser.notify.FloatingWindowService
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

class VideoOpenActivity : BaseActivity<ActivityVideoOpenBinding, VideoOpenVM>() {

    /**
     * Sent to the floating window as width and height extras only when it is non-null.
     */
    var aspect: AspectRatio? = null
    /**
     * Set from the "data" extra; reading it before then, as startFloatingWindow does, throws.
     */
    lateinit var data: CacheEntry
    /**
     * Read once from KEY_PLAYLIST in onCreated; openVideoTabs uses it to pick the playlist tab
     * over the folder tab.
     */
    var isPlaylist = false
    var counter = 0
    var unusedFlag = false
    /**
     * Pixel width of the display, taken in onCreated and again in onConfigurationChanged;
     * applyPlayerLayout sizes the ad box from it.
     */
    var screenWidth = 0
    /**
     * Last ad returned by showNativeAd; a later null result leaves it in place, and onDestroy
     * destroys it.
     */
    var nativeAd: NativeAd2? = null
    /**
     * Coroutine started by relaunchVideoState; hideAdContainer cancels it.
     */
    var loadJob: Job? = null
    /**
     * True while playing; set from the KEY_PLAYSTATE extra or the floating service, and while true
     * updateAdVisibility does nothing.
     */
    var playState = true
    var videoPath = ""
    /**
     * Created in onCreated, so any method that touches it must run after that.
     */
    lateinit var videoPlayViewHolder: PlayerOverlayController

    val lazyDrama = lazy(DramaPlaying(this, 1))
    var seekPosition: Long = 0

    /** Set while the next video should start once the current one is let go (after an ad). */
    var pendingJump = false

    /** Plays the playlist's next video, if there is one. */
    fun jumpNext() {
        pendingJump = false
        app.browser.work.ListListener(this, 1).invoke(Unit, Unit)
    }

    /** The same as [updateAdVisibility]: shows the pause ad, asking for a new one unless told not to report. */
    fun reloadNativeAd(forceRefresh: Boolean) = updateAdVisibility(forceRefresh)

    /** True once the screen is finishing or gone. */
    override fun isClosing(): Boolean = isFinishingOrDestroyed()

    // Cancels the running job and waits for it before starting a new one
    suspend fun relaunchVideoState() {
        loadJob?.let { job ->
            job.cancel()
            // Joining lets the old job finish cancelling before the new one starts, so two
            // initVideoState runs never overlap.
            job.join()
        }
        loadJob = lifecycleScope.launch { initVideoState(this@VideoOpenActivity) }
    }

    // Shows the pause ad container while playback is paused
    fun updateAdVisibility(forceRefresh: Boolean) {
        // A playing video never shows the pause ad.
        if (playState) return

        // In this branch and the next five no new ad is requested, so the container shows only if
        // an earlier ad is still held.
        if (!BaseApplication.isInForeground) {
            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        } else if (!BaseApplication.isReady) {
            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        } else if (paused) {
            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        } else if (AppUtils.isAnyDialogShown()) {
            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        } else if (!BaseApplication.isInForeground) {
            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        } else if (AdManager.rewardShown) {
            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        } else {
            SystemClock.elapsedRealtime()
            binding.clAd.visibility = View.VISIBLE

            // Requests the ad into flAd; forceRefresh is passed as skipReport.
            val ad = AdManager.showNativeAd(
                this,
                binding.flAd,
                "ADS_Player_Pause",
                layoutId = R.layout.layout_small_ad_item,
                skipReport = forceRefresh,
                listener = DelegatingHandler(this, 6),
                isShort = false,
            )
            // A null result keeps the older ad rather than clearing it.
            ad?.let { nativeAd = it }

            binding.clAd.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch { loadPauseAd(this@VideoOpenActivity) }
        }
    }

    /**
     * Does nothing once the screen is closing; otherwise shows the back interstitial and then runs
     * the default back handling.
     */
    fun onBackInsertDone() {
        if (isFinishingOrDestroyed()) return
        AdManager.showInsertAd(this, "Player_Back_Insert")
        super.onBackPressed()
    }

    /**
     * Calls the base finish directly, skipping this class's finish, so the player is not released
     * and MainActivity is not restarted.
     */
    fun finishSuper() {
        super.finish()
    }

    /**
     * Stops playback and reloads the current path from position 0, then prepares it and checks
     * that the file still exists.
     */
    fun reloadVideo() {
        videoPlayViewHolder.onStop()
        val seek: Long? = 0L
        videoPlayViewHolder.mediaUrl = videoPath
        videoPlayViewHolder.loadMedia(seek, hideDelay = 800L)
        val path = videoPath
        val onResult = ClickAction(this@VideoOpenActivity, 8)
        // AppScope is not tied to this activity, so the preparation keeps running after the screen
        // closes.
        AppScope.scope.launch { prepareVideo(path, onResult) }
        checkVideoExists()
    }

    /**
     * Sizes the ad box to the screen width minus 31 dp on each side, with height at 162/298 of
     * that width; at density 2.0 and width 1080 the margin is 62, the width 956 and the height
     * 519. runCatching drops any error.
     */
    fun applyPlayerLayout() {
        runCatching {
            val cs = ConstraintSet()
            cs.clone(binding.clAd)
            val margin = (31 * resources.displayMetrics.density).toInt()
            val width = screenWidth - margin * 2
            cs.getConstraint(2131362812).layout.mWidth = width
            cs.getConstraint(2131362812).layout.mHeight = (width * 162.0 / 298.0).toInt()
            val b = binding.clAd
            cs.applyTo(b)
            b.setConstraintSet(null)
            b.requestLayout()
        }
    }

    /**
     * Hands the current video to FloatingWindowService so playback can continue outside this
     * screen.
     */
    fun startFloatingWindow() {
        val intent = Intent(this, FloatingWindowService::class.java)
        intent.action = "action_show_float"
        aspect?.let {
            intent.putExtra("extra_aspect_w", it.width)
            intent.putExtra("extra_aspect_h", it.height)
        }
        intent.putExtra("extra_ms_info", data)
        // The activity's own extras are copied after extra_ms_info, so a same-named key there
        // replaces it, while the seek, path and play state put next always win.
        this@VideoOpenActivity.intent.extras?.let { intent.putExtras(it) }
        intent.putExtra("extra_seek", seekPosition)
        intent.putExtra("extra_video_path", videoPath)
        intent.putExtra("KEY_PLAYSTATE", playState)
        // On Android 8 and later a service started this way must call startForeground soon after
        // it starts.
        startForegroundService(intent)
    }

    /**
     * Shows the landscape icon and a vertical info layout when the requested orientation is
     * portrait; any other value, including unspecified, gets the portrait icon and a horizontal
     * layout. It then lays out the ad box again.
     */
    fun updateOrientationUi() {
        // The !! throws if the controller view is missing from playerView.
        val controllerBinding = LayoutVideoPlayerControllerBinding.bind(
            binding.playerView.findViewById<View>(2131364465)!!
        )

        val orientation = requestedOrientation
        with(controllerBinding) {
            val orientationButton = exoPlayOrientation
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                orientationButton.setImageResource(R.drawable.ic_landscape_svg)
                binding.infoLayoutCompat.orientation = LinearLayout.VERTICAL
            } else {
                exoPlayOrientation.setImageResource(R.drawable.ic_portrait_svg)
                binding.infoLayoutCompat.orientation = LinearLayout.HORIZONTAL
            }
        }
        try {
            applyPlayerLayout()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Always releases the player. If MainActivity is not alive, it starts it, hands the real
     * finish to finishAfterRestart and returns without finishing here.
     */
    override fun finish() {
        videoPlayViewHolder.release()
        val lifecycleScope1 = this.lifecycleScope
        if (!AppContext.isActivityAlive(MainActivity::class.java)) {
            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
            lifecycleScope1.launch { finishAfterRestart(this@VideoOpenActivity) }
            return
        }

        super.finish()
    }

    /**
     * Without a "data" extra the screen finishes at once and the player is never loaded.
     */
    override fun onViewReady() {
        val ms = intent.getSerializableExtra("data")
        if (ms == null) {
            this.finish()
            return
        }
        data = ms as CacheEntry
        val s = intent.getStringExtra("path") ?: ""
        videoPath = s
        binding.titleText.text = File(s).name
        // The start time is null rather than 0 when no "seek" extra is given.
        val startTime = if (intent.hasExtra("seek")) intent.getLongExtra("seek", 0L) else null

        with(videoPlayViewHolder) {
            onResult = ClickAction(this@VideoOpenActivity, 9)
            onComplete = ListListener(this@VideoOpenActivity, 1)
            listener = VideoCallback(this@VideoOpenActivity)
            pendingCallback = VideoCallback(this@VideoOpenActivity)
            stateCallback = AdCallbackHandler(this@VideoOpenActivity, 5)
            gestureCallback = VideoCallback(this@VideoOpenActivity)
            mediaUrl = s
            loadMedia(startTime, hideDelay = 800L)
        }

        // A missing KEY_PLAYSTATE counts as playing.
        if (!intent.getBooleanExtra("KEY_PLAYSTATE", true)) {
            playState = false
            videoPlayViewHolder.onPause(false)
        } else {
            playState = true
            videoPlayViewHolder.onResume(true)
        }

        checkVideoExists()
        // KEY_TAG may be absent, in which case null is passed on.
        viewModel.loadVideoList(intent.getStringExtra("KEY_TAG"))
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Clears the shared lists so that lists left from an earlier session are not shown for
        // this video.
        WebViewHolder.playList.clear()
        WebViewHolder.fileList.clear()
        WebViewHolder.tempList.clear()
        AdValueStore.reset()

        setLightStatusBar(false)

        val color = getColor(R.color.black)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = color
        }
        DateUtils.applyEdgeToEdge(window)

        updateOrientationUi()

        isPlaylist = intent.getBooleanExtra("KEY_PLAYLIST", false)

        binding.apply {
            playerView.setBrightnessControl(ActivityRef(this@VideoOpenActivity))
            // Every later use of videoPlayViewHolder relies on it being created here.
            videoPlayViewHolder = PlayerOverlayController(this@VideoOpenActivity, root)
        }

        val wrapper = LayoutVideoPlayerControllerBinding.bind(
            binding.playerView.findViewById<View>(R.id.player_controller_id)!!
        )

        window.navigationBarColor = getColor(R.color.black)

        wrapper.exoPlayOrientation.setOnClick(ClickAction(this@VideoOpenActivity, 10))

        wrapper.exoPlayLock.setOnClick(MultiActionLambda(2, this@VideoOpenActivity, wrapper))

        binding.ivTitleBack.setOnClick(ClickAction(this@VideoOpenActivity, 0))
        binding.ivPip.setOnClick(ClickAction(this@VideoOpenActivity, 1))
        binding.ivMute.setOnClick(ClickAction(this@VideoOpenActivity, 2))

        binding.ivBrowser.setOnClick(ClickAction(this@VideoOpenActivity, 3))

        binding.ivList.setOnClick(ClickAction(this@VideoOpenActivity, 4))

        binding.ivShare.setOnClick(ClickAction(this@VideoOpenActivity, 5))

        // Read here, and read again on each configuration change, including rotation.
        screenWidth = resources.displayMetrics.widthPixels
        applyPlayerLayout()

        binding.ivClose.setOnClick(ClickAction(this@VideoOpenActivity, 6))

        MmkvStore.put(false, "WFWHHTREFTHNYU")
    }

    /**
     * In landscape, back only turns the screen to portrait. In portrait it releases the player and
     * shows a dialog that is given the back insert ad's dry-run result.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            videoPlayViewHolder.release()
            AdHelper.showDialog(
                supportFragmentManager,
                AdManager.showInsertAd(
                    this, "Player_Back_Insert", dryRun = true
                ),
                DramaPlaying(this, 0)
            )
        }
    }

    /**
     * The width is read again before the layout is redone, because rotation changes it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        screenWidth = resources.displayMetrics.widthPixels
        updateOrientationUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done after super.onDestroy and cleared, so the ad is destroyed at most once here.
        this.nativeAd?.destroy()
        this.nativeAd = null
    }

    /**
     * Loads a new video into the running screen. An intent without "path" is ignored, and one
     * without "data" finishes the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val path = intent.getStringExtra("path") ?: return

        val ms = intent.getSerializableExtra("data")
        if (ms == null) {
            finish()
            return
        }
        data = ms as CacheEntry

        videoPath = path
        binding.titleText.text = File(videoPath).name
        // Unlike onViewReady, a missing seek extra gives 0 here, not null.
        val seek: Long? = intent.getLongExtra("seek", 0L)

        with(videoPlayViewHolder) {
            mediaUrl = videoPath
            loadMedia(seek, hideDelay = 800L)
        }

        if (!intent.getBooleanExtra("KEY_PLAYSTATE", true)) {
            playState = false
            videoPlayViewHolder.onPause(false)
        } else {
            playState = true
            videoPlayViewHolder.onResume(true)
        }

        checkVideoExists()
    }

    /**
     * While the floating window runs, this hides it and takes over its path, seek and play state
     * before super.onResume.
     */
    override fun onResume() {
        if (FloatingWindowService.isRunning) {

            val action = "action_hide_float"
            val intent = Intent(this, FloatingWindowService::class.java)
            intent.action = action
            startService(intent)


            videoPath = FloatingWindowService.currentVideoPath
            binding.titleText.text = File(videoPath).name

            val seek: Long? = FloatingWindowService.lastSeek

            with(videoPlayViewHolder) {
                mediaUrl = videoPath
                loadMedia(seek, hideDelay = 800L)
            }

            if (!FloatingWindowService.isPlayingState) {
                playState = false
                videoPlayViewHolder.onPause(false)
            } else {
                playState = true
                videoPlayViewHolder.onResume(true)
            }

            checkVideoExists()
        }

        super.onResume()

        // MainScope is not tied to this activity, so this coroutine is not cancelled when the
        // screen is destroyed.
        MainScope().launch { restoreFloatingVideo(this@VideoOpenActivity) }
    }

    /**
     * Returns quietly when the file exists; otherwise shows a confirm dialog whose result goes to
     * DramaPlaying.
     */
    fun checkVideoExists() {
        val f = File(videoPath)
        if (f.exists()) return

        val title = getString(R.string.video_missing_title)
        val message = getString(R.string.video_missing_message)
        val positive = getString(R.string.video_missing_ok)
        val negative = getString(R.string.video_missing_cancel)

        val dialog = ConfirmDialog2()
        dialog.setContent(title, message)
        dialog.setButtons(negative, positive)
        dialog.callback = DramaPlaying(this, 3)
        dialog.show(supportFragmentManager)
    }

    /**
     * The local playState is a copy of isPlaylist, not the field of that name, and it picks which
     * tab opens first.
     */
    fun openVideoTabs() {
        val playState = isPlaylist

        val currentTab = if (playState) {
            "TAB_PLAYLIST"
        } else {
            "TAB_FOLDER"
        }

        val videoTabsSheet = BookmarkListItem()

        videoTabsSheet.apply {
            tab = currentTab
            videoPath = this@VideoOpenActivity.videoPath
            // Passes the shared lists themselves, so the sheet sees what the loaders put in them.
            playList = WebViewHolder.playList
            fileList = WebViewHolder.fileList
            listener = ListListener(this@VideoOpenActivity, 0)
        }

        videoTabsSheet.show(supportFragmentManager)
    }

    /**
     * Cancels the ad job without waiting for it to stop.
     */
    fun hideAdContainer() {
        binding.clAd.visibility = View.GONE
        loadJob?.cancel()
    }
}
