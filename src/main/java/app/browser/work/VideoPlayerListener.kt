/*
 * Relays ExoPlayer events to a PlayerOverlayController. It keeps the controller's wasPlaying flag
 * and play/pause icon in step with playback and notifies stateCallback. It also forwards video
 * sizes to onResult, reports the end of playback, rechecks the playback start when playWhenReady
 * changes, and switches the screen's audio info layout from the current tracks.
 */
package app.browser.work

import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

import android.view.View

import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding
import com.web.devbroodyy.max.browser.file.GesturePlayerView

class VideoPlayerListener(private val owner: PlayerOverlayController) : java.lang.Object(), Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val controller = owner
        val pendingState: Boolean? = controller.pendingPlayState
        val gv: GesturePlayerView? = controller.playerView as? GesturePlayerView
        val restorePlayState: Boolean? = gv?.restorePlayState
        controller.isPlaying()
        val pendingConsumed = pendingState == true
        val restoreConsumed = restorePlayState == true
        // The icon and onPlayStateChanged change only on a real change of wasPlaying. While a
        // pending play request or the view's restorePlayState is true, the update is skipped and
        // wasPlaying stays as it was.
        if (isPlaying || controller.wasPlaying != isPlaying || controller.isPlaying()) {
            if (!pendingConsumed && !restoreConsumed && controller.wasPlaying != isPlaying) {
                controller.wasPlaying = isPlaying
                controller.isPlaying()
                controller.updatePlayPauseIcon(isPlaying)
                controller.stateCallback?.onPlayStateChanged(controller.playHelper, isPlaying)
            }
        }
        // Unlike onPlayStateChanged, this callback fires on every isPlaying event.
        controller.stateCallback?.onIsPlayingChanged(controller.playHelper, isPlaying)
        // Once playback actually starts, a pending request counts as met and is cleared, so later
        // state changes update the icon again.
        if (isPlaying) controller.pendingPlayState = null
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        owner.onResult?.invoke(videoSize)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4 is Player.STATE_ENDED. Other states are ignored here.
        if (playbackState == 4) {
            owner.gestureCallback?.onPlaybackEnded()
            // The screen's playlist goes on to its next video.
            owner.onComplete?.invoke(owner, owner.playHelper)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        owner.playerView.removeCallbacks(PlaybackAction(owner, 3))
        // Any change of playWhenReady triggers an immediate check that playback has started.
        owner.checkPlaybackStarted()
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Runs only while pendingCallback is set. Audio-only media shows the info layout and gives
        // the controls a gradient background. Other media hides the info layout but leaves the
        // background unchanged.
        owner.pendingCallback?.let { openActivity ->
            val helper = owner.playHelper
            val audioOnly = helper.isAudioOnly()
            val activity = openActivity.activity
            if (audioOnly) {
                (activity.binding as ActivityVideoOpenBinding).infoLayoutCompat.visibility = View.VISIBLE
                (activity.binding as ActivityVideoOpenBinding).controlsLayout.setBackgroundResource(R.drawable.gradient_video_top)
            } else {
                (activity.binding as ActivityVideoOpenBinding).infoLayoutCompat.visibility = View.GONE
            }
        }
    }
}
