package app.browser.work

import app.util2.DeepLinkParser

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.Surface
import android.view.View

import androidx.media3.exoplayer.ExoPlayer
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

/**
 * Holds one player at a time; release() nulls it so the next preparePlayer() builds a fresh one.
 */
class PlayHelper {
    lateinit var context: Context
    lateinit var playerView: PlayerView
    var player: ExoPlayer? = null
    /**
     * Sentinel for no saved position; it is negative, so the `savedPosition > 0L` check in
     * pauseOrDefer() treats it as nothing saved.
     */
    var savedPosition = -9223372036854775807L
    var restorePending = false
    var mediaUri: Uri? = null
    var playWhenReady = true
    var needsPrepare = false
    var pendingSeekTime: Long? = null
    var progressListener: DownloadCallback? = null
    var playerListener: androidx.media3.common.Player.Listener? = null
    val extractorFactory = v1.z().apply {
        v = h7.d_2()
        synchronized(this) {
            n = true
        }
    }
    val progressRunnable = C0.e_2(this, 12)
    val eventListener = PlayerEventRelay(this)

    fun resetSavedPosition() {
        restorePending = false
        savedPosition = -9223372036854775807L
    }

    fun attach(context: Context, exoPlayerView: PlayerView) {
        // Identity check means only the shared companion manager is ever installed as the
        // process-wide default, and repeat attach() calls do not replace it.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        this.context = context
        playerView = exoPlayerView
        exoPlayerView.requestFocus()
    }

    fun preparePlayer() {
        val uri = mediaUri ?: return
        var p = player
        if (p == null) {
            // Make the release methods of the decoder output buffers accessible
            val bufferClasses = arrayOf(
                "androidx.media3.decoder.VideoDecoderOutputBuffer",
                "androidx.media3.decoder.SimpleDecoderOutputBuffer"
            )
            // Failures are swallowed, so a missing class or method leaves player setup unaffected.
            for (className in bufferClasses) {
                try {
                    val cls = Class.forName(className)
                    val release: Method? = try {
                        cls.getDeclaredMethod("release")
                    } catch (e: NoSuchMethodException) {
                        // The public lookup also finds an inherited release() that
                        // getDeclaredMethod does not.
                        cls.getMethod("release")
                    }
                    release?.isAccessible = true
                } catch (e: Exception) {
                    // class or method not available
                }
            }
            val application: Application = BaseApplication.instance
            val renderersFactory = E2.M_2(application)
            renderersFactory.u = 2
            val builder = e1.k(context, renderersFactory)
            // The check requires y to be false before it is set, so this builder can pass here
            // only once.
            L2.H_2.A(!builder.y)
            builder.y = true
            p = e1.v_2(builder)
            player = p
            p.G.a(eventListener)
            playerView.setPlayer(p)
            // A newly built player has no source yet, so the branch below always runs after it.
            needsPrepare = true
        }
        if (needsPrepare) {
            needsPrepare = false
            val dataSourceFactory = U2.e_2(context)
            val url = uri.toString()
            // Only URLs whose parsed form contains "m3u8" take the HLS path; everything else uses
            // the progressive extractor path.
            val isHls = DeepLinkParser.parse(url).contains("m3u8")
            val drmManager = h1.g_2.a

            val mediaSource: o1.a_2 = if (isHls) {
                val factory = HlsMediaSource.Factory(dataSourceFactory)
                val mediaItem = androidx.media3.common.MediaItem.fromUri(uri)
                val localConfiguration = mediaItem.b
                // A default extractor factory is created only when none has been set on the HLS
                // factory.
                if (factory.b == null) {
                    val defaultExtractorFactory = i1.c_2()
                    defaultExtractorFactory.a = h7.d_2()
                    factory.b = defaultExtractorFactory
                }
                val hlsExtractorFactory = factory.b
                hlsExtractorFactory.b = factory.c
                val parserFactory = factory.d
                val streamKeys = localConfiguration.c
                val playlistParserFactory: j1.s_2 =
                    if (!streamKeys.isEmpty()) D9.i0_2(7, parserFactory, streamKeys) else parserFactory
                val loadErrorPolicy = factory.h
                val hlsDataSourceFactory = factory.a
                val playlistTracker = j1.c_2(hlsDataSourceFactory, loadErrorPolicy, playlistParserFactory)
                i1.k(
                    mediaItem, hlsDataSourceFactory, hlsExtractorFactory, factory.f, drmManager,
                    loadErrorPolicy, playlistTracker, factory.k, factory.i, factory.j
                )
            } else {
                val extractorsFactory = extractorFactory
                val extractorProvider = ka.n_2(extractorsFactory, 2)
                val loadErrorPolicy = o1.k()
                val mediaItem = androidx.media3.common.MediaItem.fromUri(uri)
                o1.K_2(mediaItem, dataSourceFactory, extractorProvider, drmManager, loadErrorPolicy)
            }

            // Replace the playlist with the single media source and prepare it
            p.o1()
            val mediaSources = Collections.singletonList(mediaSource)
            p.o1()
            p.o1()
            p.P0(p.H0)
            p.L0()
            p.c0++
            val holders = p.J
            // Existing holders are cleared, so the playlist ends up holding only the new source.
            holders.clear()
            val holderList = ArrayList<e1.T_2>()
            // The list is a singleton, so this runs once and fills index 0.
            for (i in 0 until mediaSources.size) {
                val source = mediaSources[i]
                val holder = e1.T_2(source, p.K)
                holderList.add(holder)
                holders.add(i, e1.s_2(holder.b, holder.a))
            }
            val shuffleOrder = p.j0
            val size = holderList.size
            // New shuffle order is seeded from the previous order's generator and sized to the
            // holder count, here 1.
            val random = Random(shuffleOrder.a.nextLong())
            p.j0 = o1.T_2(random).a(size)
            val timeline = e1.Z_2(holders, p.j0)
            val isEmpty = timeline.p()
            val windowCount = timeline.d
            if (!isEmpty && -1 >= windowCount) {
                throw Ob.n_2()
            }
            val startWindowIndex = timeline.a(p.b0)
            val playbackInfo = p.Y0(p.H0, timeline, p.Z0(timeline, startWindowIndex, -9223372036854775807L))
            val currentState = playbackInfo.e
            // Default state is 2. State 1 stays 1, an empty timeline gives 4, start index -1 keeps
            // the current state, and an index past the window count gives 4. One source with start
            // index 0 stays at 2.
            var state = 2
            if (currentState == 1) {
                state = 1
            } else if (!timeline.p()) {
                if (startWindowIndex == -1) {
                    state = currentState
                } else if (startWindowIndex >= windowCount) {
                    state = 4
                }
            } else {
                state = 4
            }
            val newPlaybackInfo = e1.v_2.X0(playbackInfo, state)
            val startPositionUs = b1.I_2.L(-9223372036854775807L)
            p.F.A.a(17, e1.y_2(holderList, p.j0, startWindowIndex, startPositionUs)).b()
            // The discontinuity flag is set only when the period uid changes and the old timeline
            // was non-empty.
            p.m1(
                newPlaybackInfo, 0,
                !p.H0.b.a.equals(newPlaybackInfo.b.a) && !p.H0.a.p(),
                4, p.M0(newPlaybackInfo), -1, false
            )
            p.b1()
            playerView.getVideoSurfaceView()?.visibility = View.VISIBLE
        }
        // Playback at its end restarts from 0 with the saved position cleared; otherwise play
        // would resume at the end.
        if (isPlaybackEnded(p)) {
            resetSavedPosition()
            p.seekTo(0L)
        }
        // playWhenReady is applied last, so both a new player and a reused one honour it.
        val shouldPlay = playWhenReady
        p.setPlayWhenReady(shouldPlay)
    }

    /**
     * False without a player. True when there are no tracks, or every track with a MIME type is
     * audio/ or application/. Tracks with a null MIME type are ignored.
     */
    fun isAudioOnly(): Boolean {
        val player = player ?: return false
        player.o1()
        val trackGroups = player.H0.h
        val groupCount = trackGroups.a
        for (i in 0 until groupCount) {
            val group = trackGroups.a(i)
            for (j in 0 until group.a) {
                val mimeType = group.d[j].n
                if (mimeType != null && !mimeType.startsWith("audio/") && !mimeType.startsWith("application/")) {
                    return false
                }
            }
        }
        return true
    }

    fun pauseOrDefer() {
        // With a positive saved position this only marks a pending restore and leaves the player
        // running.
        if (savedPosition > 0L) {
            restorePending = true
        } else {
            val e2 = player
            e2?.pause()
        }
    }

    fun resume() {
        val p = player
        // A missing player or a pending prepare goes through the full prepare path. Otherwise this
        // always plays, ignoring playWhenReady.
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
        val player = player ?: return
        playerView.removeCallbacks(progressRunnable)
        // Position is not saved once playback has ended, so savedPosition keeps its previous
        // value.
        if (!isPlaybackEnded(player)) {
            savePosition()
        }
        val message = StringBuilder("Release ")
            .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.9.0] [")
            .append(b1.I_2.a).append("] [")
        val registeredModules = synchronized(Y0.B_2::class.java) {
            Y0.B_2.b
        }
        b1.a_2.l(message.append(registeredModules).append("]").toString())
        player.o1()
        player.R.j()
        player.S.c(false)
        player.T.c(false)
        val deviceIdListener = player.X
        if (deviceIdListener != null && Build.VERSION.SDK_INT >= 34) {
            val listenerContext = (deviceIdListener.u as WeakReference<*>).get() as Context?
            if (listenerContext != null) {
                listenerContext.unregisterDeviceIdChangeListener(deviceIdListener.v as e1.t_2)
            }
        }
        val stateHandler = player.W
        stateHandler.f.a.removeCallbacksAndMessages(null)
        stateHandler.a.c1(stateHandler.b)
        val internalPlayer = player.F
        val released: Boolean
        // Blocks until the internal thread confirms, bounded by N. An already released flag or a
        // dead thread counts as released.
        if (!internalPlayer.b0 && internalPlayer.C.thread.isAlive) {
            internalPlayer.b0 = true
            val condition = b1.f_2(internalPlayer.I)
            internalPlayer.A.a(7, condition).b()
            released = condition.b(internalPlayer.N)
        } else {
            released = true
        }
        // A failed wait is reported to listeners as event 10 before they are torn down.
        if (!released) {
            player.G.e(10, com.google.gson.internal.a_2(8))
        }
        player.G.d()
        player.D.a.removeCallbacksAndMessages(null)
        val analyticsCollector = player.L
        @Suppress("UNCHECKED_CAST")
        val listeners = (player.N as s1.g_2).c.u as CopyOnWriteArrayList<s1.c_2>
        // Iteration runs over a snapshot, so removing entries inside the loop does not throw
        // ConcurrentModificationException.
        for (entry in listeners) {
            if (entry.b === analyticsCollector) {
                entry.c = true
                listeners.remove(entry)
            }
        }
        val playbackInfo = player.H0
        if (playbackInfo.p) {
            player.H0 = playbackInfo.a()
        }
        val idleInfo = e1.v_2.X0(player.H0, 1)
        player.H0 = idleInfo
        val resetInfo = idleInfo.c(idleInfo.b)
        player.H0 = resetInfo
        resetInfo.q = resetInfo.s
        player.H0.r = 0L
        val collector = player.L
        collector.A.c(com.google.android.material.timepicker.e_2(collector, 18))
        player.d1()
        val surface: Surface? = player.o0
        // The surface is nulled after release so it cannot be released twice.
        if (surface != null) {
            surface.release()
            player.o0 = null
        }
        player.x0 = a1.c_2.c
        player.B0 = true
        this.player = null
        playerView.setPlayer(null)
    }

    fun savePosition() {
        val p = player
        if (p != null) {
            p.J0()
            // When o0() is false the sentinel is stored, which pauseOrDefer() treats as no
            // position.
            savedPosition = if (p.o0()) p.L0() else -9223372036854775807L
        }
    }

    companion object {
        @JvmField
        val cookieManager = CookieManager().also {
            it.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }

        @JvmStatic
        fun updateProgress(helper: PlayHelper) {
            val p = helper.player
            if (p != null) {
                val position = p.currentPosition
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
