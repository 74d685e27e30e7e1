package app.drama

import app.ui.base.WaitDramaDialog
import app.ui.handlers.ActionFunction
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * The drama player's answer when the SDK meets a locked episode: the wait dialog comes up and
 * loads the rewarded ad through the ads facade (ActionFunction kind 9); the episode is unlocked
 * and plays once the ad is over (AdResultCallback).
 */
class EpisodeUnlockListener(private val activity: DramaDetailActivity) : PSSDK.ShortPlayDetailPageListener {

    override fun showAdIfNeed(play: ShortPlay, index: Int, listener: PSSDK.ShortPlayBlockResultListener) {
        if (activity.isFinishing || activity.isDestroyed) return
        val unlock = ActionFunction(activity, UnlockState(), listener, 9)
        val dialog = WaitDramaDialog()
        dialog.onLoad = { unlock(it) }
        dialog.show(activity.supportFragmentManager)
    }
}
