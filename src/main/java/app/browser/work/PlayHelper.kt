/*
 * Owns one ExoPlayer bound to a PlayerView. attach must run first to set the context and view,
 * which are lateinit. preparePlayer then builds the player on demand, loads an HLS or progressive
 * source for mediaUri whenever needsPrepare is set, and applies playWhenReady. release stores a
 * seekable position in savedPosition before dropping the player, and pauseOrDefer reads that
 * position to decide whether to pause now or only mark the pause. A shared CookieManager becomes
 * the process-wide CookieHandler, so java.net connections send and keep cookies.
 */
package app.browser.work

import app.util2.DeepLinkParser

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.Surface
import android.view.View

import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView

import com.web.devbroodyy.max.browser.BaseApplication

import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class PlayHelper {
    lateinit var context: Context
    lateinit var playerView: PlayerView
    var player: ExoPlayer? = null
    /**
     * C.TIME_UNSET means no position is saved. Only a positive value makes pauseOrDefer defer the
     * pause.
     */
    var savedPosition = -9223372036854775807L
    var restorePending = false
    var mediaUri: Uri? = null
    var playWhenReady = true
    /**
     * Set when a new player is built, so that the next preparePlayer call loads mediaUri into it.
     */
    var needsPrepare = false
    var pendingSeekTime: Long? = null
    var progressListener: DownloadCallback? = null
    var playerListener: androidx.media3.common.Player.Listener? = null
    /**
     * Constant-bitrate seeking lets progressive files that have no seek index still seek, by
     * estimating byte offsets.
     */
    val extractorFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
    /**
     * Both objects receive this helper. eventListener is added to each newly built player, and
     * release removes progressRunnable from the view's callbacks.
     */
    val progressRunnable = ProgressTicker(this)
    val eventListener = PlayerEventRelay(this)

    /**
     * Called whenever playback restarts from 0, so that a stale position is neither restored nor
     * used to defer a pause.
     */
    fun resetSavedPosition() {
        restorePending = false
        savedPosition = -9223372036854775807L
    }

    /** The same as [playerListener], as the short-video holders set it. */
    var listener: androidx.media3.common.Player.Listener?
        get() = playerListener
        set(value) {
            playerListener = value
        }

    /** The same as [attach]. */
    fun init(context: Context, view: PlayerView) = attach(context, view)

    fun attach(context: Context, exoPlayerView: PlayerView) {
        // The identity check avoids reinstalling the handler on repeated attach calls. The handler
        // is global to the process, not limited to this player.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        this.context = context
        playerView = exoPlayerView
        exoPlayerView.requestFocus()
    }

    fun preparePlayer() {
        // Without a URI, nothing is built or prepared.
        val uri = mediaUri ?: return
        var p = player
        if (p == null) {
            // Make the release methods of the decoder output buffers accessible
            val bufferClasses = arrayOf(
                "androidx.media3.decoder.VideoDecoderOutputBuffer",
                "androidx.media3.decoder.SimpleDecoderOutputBuffer"
            )
            // Each class is tried on its own, and any failure is swallowed, so a missing class
            // only skips that entry.
            for (className in bufferClasses) {
                try {
                    val cls = Class.forName(className)
                    val release: Method? = try {
                        cls.getDeclaredMethod("release")
                    } catch (e: NoSuchMethodException) {
                        cls.getMethod("release")
                    }
                    release?.isAccessible = true
                } catch (e: Exception) {
                    // class or method not available
                }
            }
            val application: Application = BaseApplication.instance
            val renderersFactory = DefaultRenderersFactory(application)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            p = ExoPlayer.Builder(context, renderersFactory).build()
            player = p
            p.addListener(eventListener)
            playerView.setPlayer(p)
            needsPrepare = true
        }
        if (needsPrepare) {
            needsPrepare = false
            val dataSourceFactory = DefaultDataSource.Factory(context)
            val url = uri.toString()
            // The stream counts as HLS only when the result of DeepLinkParser.parse on the URL
            // contains "m3u8". Everything else is loaded as a progressive file through the
            // CBR-enabled extractors.
            val isHls = DeepLinkParser.parse(url).contains("m3u8")

            val mediaSource: MediaSource = if (isHls) {
                val factory = HlsMediaSource.Factory(dataSourceFactory)
                val mediaItem = androidx.media3.common.MediaItem.fromUri(uri)
                factory.createMediaSource(mediaItem)
            } else {
                val mediaItem = androidx.media3.common.MediaItem.fromUri(uri)
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory).createMediaSource(mediaItem)
            }

            // Replace the playlist with the single media source and prepare it
            p.setMediaSource(mediaSource)
            p.prepare()
            playerView.getVideoSurfaceView()?.visibility = View.VISIBLE
        }
        // A player that already finished is rewound, so applying playWhenReady restarts the media
        // from the start.
        if (isPlaybackEnded(p)) {
            resetSavedPosition()
            p.seekTo(0L)
        }
        // The player's playWhenReady follows this flag, so preparePlayer can also leave the player
        // paused.
        val shouldPlay = playWhenReady
        p.setPlayWhenReady(shouldPlay)
    }

    /**
     * Returns false as soon as any track has a MIME type outside audio/ and application/. Tracks
     * with no MIME type are ignored. For example, a video/avc track gives false, while an
     * audio/mp4a-latm track plus an application/x-subrip track gives true, as does a player with
     * no tracks.
     */
    fun isAudioOnly(): Boolean {
        val player = player ?: return false
        for (group in player.currentTracks.groups) {
            for (j in 0 until group.length) {
                val mimeType = group.getTrackFormat(j).sampleMimeType
                if (mimeType != null && !mimeType.startsWith("audio/") && !mimeType.startsWith("application/")) {
                    return false
                }
            }
        }
        return true
    }

    fun pauseOrDefer() {
        // With a positive saved position this only marks the pause, which the restore of that
        // position applies (PlayerEventRelay.onTimelineChanged).
        if (savedPosition > 0L) {
            restorePending = true
        } else {
            val e2 = player
            e2?.pause()
        }
    }

    fun resume() {
        val p = player
        // A missing player or a pending reload goes through preparePlayer, which honours
        // playWhenReady rather than forcing playback.
        if (p == null || needsPrepare) {
            preparePlayer()
        } else {
            playerView.useController
            if (isPlaybackEnded(p)) {
                resetSavedPosition()
                p.seekTo(0L)
            }
            p.setPlayWhenReady(true)
        }
    }

    fun release() {
        // Without a player, nothing is saved, released or detached.
        val player = player ?: return
        playerView.removeCallbacks(progressRunnable)
        // A finished video keeps no saved position, so the next session starts at 0.
        if (!isPlaybackEnded(player)) {
            savePosition()
        }
        player.release()
        // Clearing the field makes the next preparePlayer build a fresh player and reload the
        // source.
        this.player = null
        playerView.setPlayer(null)
    }

    /** Hands the current position and duration to [progressListener]. */
    fun updateProgress() = updateProgress(this)

    fun savePosition() {
        val p = player
        if (p != null) {
            // Unseekable items, such as live streams, store TIME_UNSET, so no position is kept for
            // them.
            savedPosition = if (p.isCurrentMediaItemSeekable) p.currentPosition else -9223372036854775807L
        }
    }

    companion object {
        @JvmField
        val cookieManager = CookieManager().also {
            // ACCEPT_ORIGINAL_SERVER only accepts cookies whose domain matches the server that
            // sent them.
            it.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }

        @JvmStatic
        fun updateProgress(helper: PlayHelper) {
            val p = helper.player
            if (p != null) {
                val position = p.currentPosition
                // The duration can be C.TIME_UNSET before the media length is known, and the
                // listener receives it as is.
                val duration = p.duration
                helper.progressListener?.onProgress(position, duration)
            }
        }

        @JvmStatic
        fun isPlaybackEnded(player: ExoPlayer): Boolean {
            return player.playbackState == 4 ||
                    (player.duration != -9223372036854775807L && player.currentPosition >= player.duration - 200)
        }
    }
}
