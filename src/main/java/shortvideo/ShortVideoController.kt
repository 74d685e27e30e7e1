package shortvideo

import com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity

/** Controls playback of the short-video player screen: pauses when it stops, resumes with it. */
class ShortVideoController(private val activity: ShortPlayerActivity) {
    var paused: Boolean = false
        private set

    fun pause() {
        paused = true
    }

    fun resume() {
        if (!activity.isFinishing) paused = false
    }
}
