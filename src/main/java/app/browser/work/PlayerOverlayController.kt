/*
 * Drives a video overlay built around a media3 PlayerView. Construction wires the control buttons,
 * creates a PlayHelper bound to the view, loads mediaUrl and subscribes to the context's lifecycle
 * when the context has one. Because the controller never times out on its own, hiding is scheduled
 * through hideControlsTask. Lifecycle events become a pause, delayed PlaybackAction posts or a
 * release of the helper.
 */
package app.browser.work

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import app.notification.FloatingWindowSizeCallback
import app.browser.work.OverlayVisibilityListener as AnalyzerBinding
import app.tasks.IndexedRunnable
import app.web.WebHomeCallback
import java.io.File

/** 视频播放浮层控制器 */
class PlayerOverlayController(val context: Context, val container: View) :
    LifecycleEventObserver {
    
    var listener: OverlayReleaseListener? = null
    var stateCallback: OverlayStateCallback? = null
    var pendingCallback: OverlayPendingCallback? = null
    var gestureCallback: OverlayGestureCallback? = null
    var resumeCallback: FloatingWindowSizeCallback? = null
    var onResult: ((Any) -> Any)? = null
    var onComplete: ((Any, Any) -> Any)? = null

    var mediaUrl: String? = null
    var wasPlaying = false

    /**
     * showAnimator runs from 1 down to 0, and hideAnimator runs from 0 up to 1.
     */
    val showAnimator = ValueAnimator.ofFloat(1f, 0.0f)
        .apply {
        addUpdateListener(SlideAnimationListener(this@PlayerOverlayController, 0))
        addListener(OverlayAnimatorListener(this@PlayerOverlayController, 0))
    }

    val hideAnimator = ValueAnimator.ofFloat(0.0f, 1f)
        .apply {
        addUpdateListener(SlideAnimationListener(this@PlayerOverlayController, 1))
        addListener(OverlayAnimatorListener(this@PlayerOverlayController, 1))
    }

    /**
     * The !! makes construction fail when the view is absent. A timeout of 0 keeps the controller
     * from hiding by itself.
     */
    val playerView = container.findViewById<PlayerView>(2131364467)!!.apply { controllerShowTimeoutMs = 0 }

    val controlsView = container.findViewById<View>(2131362570)

    val timeBar = playerView.findViewById<androidx.media3.ui.PlayerControlView>(2131362742)

    val playPauseButton = timeBar?.findViewById<ImageView>(2131362764)

    init {
        playPauseButton?.setOnClickListener(ControlClickListener(this, 0))
        playerView.findViewById<View>(2131362775)?.setOnClickListener(ControlClickListener(this, 1))
        playerView.findViewById<View>(2131362750)?.setOnClickListener(ControlClickListener(this, 2))
    }

    lateinit var playHelper: PlayHelper

    fun loadMedia(seekPosition: Long?, hideDelay: Long) {
        val url = mediaUrl
        if (url.isNullOrEmpty()) return
        
        val uri = try {
            // Only a case-sensitive "http" prefix, which also covers https, is parsed as a URI.
            // Anything else, such as /sdcard/a.mp4, becomes a file URI. A parse failure leaves uri
            // null, so playback is skipped but the hide is still scheduled.
            if (url.startsWith("http", false)) Uri.parse(mediaUrl) else Uri.fromFile(File(url))
        } catch (e: Throwable) {
            e.printStackTrace(); null
        }
        
        if (uri != null) {
            playHelper.let { helper ->
                if (uri != helper.mediaUri) {
                    helper.needsPrepare = true
                    helper.resetSavedPosition()
                }
                helper.playWhenReady = true
                helper.mediaUri = uri
                
                val pView = helper.player
                // Without a player, or while a prepare is pending, the seek is stored in
                // pendingSeekTime for the helper. A null seekPosition with a ready player leaves
                // the position as it is.
                if (pView == null || helper.needsPrepare) {
                    helper.pendingSeekTime = seekPosition
                } else if (seekPosition != null) {
                    pView.seekTo(seekPosition)
                }
                helper.preparePlayer()
            }
        }
        
        // A hideDelay of 0 or less keeps any hide already scheduled. Otherwise the old post is
        // removed first, so only one hide is pending.
        if (hideDelay > 0) {
            timeBar?.removeCallbacks(hideControlsTask)
            timeBar?.postDelayed(hideControlsTask, hideDelay)
        }
    }

    /**
     * This must stay above the second init block. Initializers run in textual order, and
     * loadMedia, which that block calls, posts this task.
     */
    val hideControlsTask = IndexedRunnable(this, 13)

    fun scheduleHideControls() {
        timeBar?.removeCallbacks(hideControlsTask)
        timeBar?.postDelayed(hideControlsTask, 3000L)
    }

    fun updatePlayPauseIcon(isPlaying: Boolean) {
        playPauseButton?.setImageResource(if (isPlaying) 2131232610 else 2131232515)
    }

    fun checkPlaybackStarted() {
        val player = playHelper.player
        // Through the fallback sentinel, a missing player counts like an unknown duration, so
        // PlaybackAction kind 2 is posted after 500 ms. Nothing is posted once a duration is
        // reported.
        if ((player?.duration ?: -9223372036854775807L) == -9223372036854775807L) {
            playerView.postDelayed(PlaybackAction(this, 2), 500L)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> playerView.postDelayed(PlaybackAction(this, 0), 450L)
            // ON_RESUME and ON_PAUSE pass null, so the stored wasPlaying decides. ON_STOP and
            // ON_DESTROY both release the helper.
            Lifecycle.Event.ON_RESUME -> onResume(null)
            Lifecycle.Event.ON_PAUSE -> onPause(null)
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> playHelper.release()
            else -> Unit
        }
    }

    var pendingPlayState: Boolean? = null

    init {
        if (!::playHelper.isInitialized) {
            playHelper = PlayHelper()
            playHelper.playerListener = VideoPlayerListener(this)
            playHelper.progressListener = WebHomeCallback(this)
            playHelper.attach(context, playerView)
        }
        loadMedia(null, 800L)
        
        playerView.setControllerVisibilityListener(AnalyzerBinding(this, 24))

        // Follow the host's lifecycle when it has one
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    fun release() {
        listener?.onRelease(playHelper)
        playerView.setControllerVisibilityListener(null as androidx.media3.ui.PlayerView.ControllerVisibilityListener?)
    }

    /**
     * Util.shouldShowPlayButton returns true for a null player, so having no player reads as not
     * playing.
     */
    fun isPlaying(): Boolean = !androidx.media3.common.util.Util.shouldShowPlayButton(playerView.player, true)

    fun onPause(state: Boolean?) {
        // Example: with wasPlaying true, onPause(null) keeps it true for a later resume, while
        // onPause(false) clears it.
        pendingPlayState = state ?: wasPlaying
        if (pendingPlayState == false && wasPlaying) {
            wasPlaying = false
        }
        playHelper.pauseOrDefer()
        updatePlayPauseIcon(false)
    }

    fun onResume(state: Boolean?) {
        if (state != null) {
            pendingPlayState = state
            if (state && !wasPlaying) {
                wasPlaying = true
            }
        }
        playerView.postDelayed(PlaybackAction(this, 1), 500L)
    }

    fun onStop() {
        playHelper.release()
    }
}
