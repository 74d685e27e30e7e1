package app.browser.work

import com.web.devbroodyy.max.browser.file.VideoOpenActivity

/**
 * The local video screen as its player overlay sees it: it keeps the position and play state when
 * the overlay lets the player go, hosts the audio-only layout, and shows the controls at the end.
 */
class VideoCallback(override val activity: VideoOpenActivity) :
    OverlayReleaseListener, OverlayPendingCallback, OverlayGestureCallback {

    override fun onRelease(helper: PlayHelper) {
        val player = helper.player ?: return
        activity.seekPosition = player.currentPosition
        activity.playState = player.isPlaying
    }

    override fun onPlaybackEnded() {
        activity.playState = false
        activity.videoPlayViewHolder.playerView.showController()
    }
}
