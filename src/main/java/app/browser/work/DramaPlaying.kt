package app.browser.work

import android.app.Activity

/**
 * The local video player's close actions; [kind] picks one: 0 (after the back interstitial) and 3
 * (the "video is missing" prompt) close the player screen [activity]; 1 (the screen's lazy slot)
 * gives no value.
 */
class DramaPlaying(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 3 -> activity.finish()
        }
    }
}
