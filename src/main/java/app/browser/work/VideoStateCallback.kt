package app.browser.work

import androidx.lifecycle.lifecycleScope
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import kotlinx.coroutines.launch

/**
 * The local video screen's play-state listener (kind 5): it records the state shown, brings up
 * the pause ad shortly after playback stops and takes it away when playback starts again.
 */
class VideoStateCallback(private val activity: VideoOpenActivity, @Suppress("UNUSED_PARAMETER") kind: Int) :
    OverlayStateCallback {

    override fun onPlayStateChanged(helper: PlayHelper, isPlaying: Boolean) {
        activity.playState = isPlaying
        if (isPlaying) {
            activity.hideAdContainer()
        } else {
            activity.lifecycleScope.launch { activity.relaunchVideoState() }
        }
    }

    override fun onIsPlayingChanged(helper: PlayHelper, isPlaying: Boolean) {
    }
}
