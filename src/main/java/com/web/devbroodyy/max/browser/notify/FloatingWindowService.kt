package com.web.devbroodyy.max.browser.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import app.browser.actions.CallbackSwitchAdapter
import app.browser.work.DownloadCallback
import app.browser.work.PlayerOverlayController
import app.notification.FloatingWindowTouchListener
import app.util2.AdLoader
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ViewFloatVideoBinding
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import java.io.File

/**
 * The floating video window: VideoOpenActivity hands its video over ("action_show_float", with the
 * path, position, play state and aspect) and the service plays it in a small window over other
 * apps, which can be dragged and snaps to a side (FloatingWindowTouchListener). The compact button
 * goes back to the full screen player; "action_hide_float" (the player screen coming back) keeps
 * the position and play state in the companion and closes the window.
 */
class FloatingWindowService : LifecycleService() {

    lateinit var wm: WindowManager

    /** The window's layout (its x and y move with a drag); null while no window is shown. */
    var layoutParams: WindowManager.LayoutParams? = null

    /** The window's root view. */
    var view: View? = null

    /** [view] under the name the position update uses. */
    val floatingView: View? get() = view

    /** A press on one of [children] goes to that control instead of starting a drag. */
    var isChildrenCheck = true
    val children = ArrayList<View>()

    /** Where the window and the finger were when the drag began. */
    var startX = 0
    var startY = 0
    var downRawX = 0f
    var downRawY = 0f

    lateinit var videoPlayViewHolder: PlayerOverlayController

    private var binding: ViewFloatVideoBinding? = null

    override fun onCreate() {
        super.onCreate()
        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_SHOW -> {
                currentVideoPath = intent.getStringExtra(EXTRA_PATH) ?: currentVideoPath
                startForeground(NOTIFICATION_ID, buildNotification())
                show(intent)
            }
            ACTION_HIDE -> close()
        }
        return START_NOT_STICKY
    }

    private fun buildNotification() = run {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        }
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(File(currentVideoPath).name)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    private fun show(intent: Intent) {
        if (view != null) close(stop = false)
        currentVideoPath = intent.getStringExtra(EXTRA_PATH) ?: currentVideoPath
        videoData = intent.getSerializableExtra("extra_ms_info") ?: videoData
        val seek = intent.getLongExtra(EXTRA_SEEK, -1L).takeIf { it >= 0 }
        val playing = intent.getBooleanExtra(EXTRA_PLAY_STATE, true)
        val aspectW = intent.getIntExtra(EXTRA_ASPECT_W, 16)
        val aspectH = intent.getIntExtra(EXTRA_ASPECT_H, 9)

        val b = ViewFloatVideoBinding.inflate(LayoutInflater.from(this))
        binding = b
        val width = AdLoader.dp(WIDTH_DP)
        val height = if (aspectW > 0 && aspectH > 0) width * aspectH / aspectW else width * 9 / 16
        val params = WindowManager.LayoutParams(
            width,
            height,
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = resources.displayMetrics.widthPixels - width
            y = resources.displayMetrics.heightPixels / 3
        }
        layoutParams = params

        children.clear()
        children.addAll(listOf(b.idPlayPause, b.idCompact, b.idNext))
        b.idPlayPause.setOnClickListener { togglePlay() }
        b.idCompact.setOnClickListener { backToPlayer() }
        b.idNext.visibility = View.GONE
        b.videoTitle.text = File(currentVideoPath).name
        b.root.setOnTouchListener(FloatingWindowTouchListener(this))

        try {
            wm.addView(b.root, params)
        } catch (t: Throwable) {
            // No overlay permission: nothing to show.
            close()
            return
        }
        view = b.root
        isRunning = true
        startTime = System.currentTimeMillis()

        videoPlayViewHolder = PlayerOverlayController(this, b.root as ViewGroup)
        videoPlayViewHolder.playHelper.progressListener = DownloadCallback(CallbackSwitchAdapter(b, 2))
        videoPlayViewHolder.mediaUrl = currentVideoPath
        videoPlayViewHolder.loadMedia(seek, hideDelay = 800L)
        if (playing) videoPlayViewHolder.onResume(true) else videoPlayViewHolder.onPause(false)
        isPlayingState = playing
    }

    private fun togglePlay() {
        if (!::videoPlayViewHolder.isInitialized) return
        if (isPlayingState) videoPlayViewHolder.onPause(false) else videoPlayViewHolder.onResume(true)
        isPlayingState = !isPlayingState
    }

    /** Opens the full screen player at the current position and closes the window. */
    private fun backToPlayer() {
        saveState()
        startActivity(
            Intent(this, VideoOpenActivity::class.java)
                .putExtra("path", currentVideoPath)
                .putExtra("data", videoData)
                .putExtra("seek", playbackPosition)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun saveState() {
        if (!::videoPlayViewHolder.isInitialized) return
        val player = videoPlayViewHolder.playHelper.player
        if (player != null) {
            lastSeek = player.currentPosition
            playbackPosition = player.currentPosition
        }
    }

    /** Removes the window, releases the player and, unless [stop] is false, ends the service. */
    @JvmOverloads
    fun close(stop: Boolean = true) {
        saveState()
        view?.let { v -> runCatching { wm.removeView(v) } }
        view = null
        layoutParams = null
        binding = null
        if (::videoPlayViewHolder.isInitialized) videoPlayViewHolder.onStop()
        if (stop) {
            isRunning = false
            @Suppress("DEPRECATION")
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onDestroy() {
        if (view != null) close(stop = false)
        isRunning = false
        super.onDestroy()
    }

    companion object {
        const val ACTION_SHOW = "action_show_float"
        const val ACTION_HIDE = "action_hide_float"
        private const val EXTRA_PATH = "extra_video_path"
        private const val EXTRA_SEEK = "extra_seek"
        private const val EXTRA_PLAY_STATE = "KEY_PLAYSTATE"
        private const val EXTRA_ASPECT_W = "extra_aspect_w"
        private const val EXTRA_ASPECT_H = "extra_aspect_h"
        private const val CHANNEL_ID = "float_player"
        private const val NOTIFICATION_ID = 7311
        private const val WIDTH_DP = 240

        /** When the window was opened (ms; 0 when closed by the player's completion). */
        @JvmField var startTime = 0L

        /** The playback position last reported or kept (ms). */
        @JvmField var playbackPosition = 0L

        @JvmField var isRunning = false

        /** The video playing in the window. */
        @JvmField var currentVideoPath: String = ""

        /** The player's "data" extra of that video, handed back when the window returns to it. */
        @JvmField var videoData: java.io.Serializable? = null

        /** The position kept when the window closed, for the player screen to resume from. */
        @JvmField var lastSeek: Long? = null

        /** Whether the video was playing when the window closed. */
        @JvmField var isPlayingState = false
    }
}
