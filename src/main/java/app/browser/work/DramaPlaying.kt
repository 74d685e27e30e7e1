package app.browser.work

import com.web.devbroodyy.max.browser.file.VideoOpenActivity

/**
 * Deferred steps of the local video screen, one a kind: 0 leaves after the back interstitial,
 * 1 is the screen's placeholder lazy value (nothing to do), 3 answers the missing-file dialog
 * by closing the screen.
 */
class DramaPlaying(private val activity: VideoOpenActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> activity.onBackInsertDone()
            1 -> Unit
            else -> activity.finish()
        }
    }
}
