package app.browser.work

import com.web.devbroodyy.max.browser.file.VideoOpenActivity

/** Told when a [PlayerOverlayController] gives up its player, which it hands over. */
interface OverlayReleaseListener {
    fun onRelease(helper: PlayHelper)
}

/** Told when the overlay's playback starts or stops. */
interface OverlayStateCallback {
    /** The play state shown changed (only when it differs from the last one shown). */
    fun onPlayStateChanged(helper: PlayHelper, isPlaying: Boolean)

    /** Every playing change of the player. */
    fun onIsPlayingChanged(helper: PlayHelper, isPlaying: Boolean)
}

/** The screen that hosts the overlay while it waits for the media's tracks (audio-only layout). */
interface OverlayPendingCallback {
    val activity: VideoOpenActivity
}

/** Told about what the user's gestures and the end of playback lead to. */
interface OverlayGestureCallback {
    fun onPlaybackEnded()
}
